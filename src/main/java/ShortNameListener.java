import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * The team-name box's commands: OK hands the text to the team screen, which renames the team on
 * its next tick; OK and Cancel both go back to the game.
 */
final class ShortNameListener implements CommandListener {
   private TeamScreen screen;
   private TextBox box;

   /**
    * The box is built by TeamScreen with a 10-character limit.
    */
   ShortNameListener(TeamScreen screen, TextBox box) {
      this.screen = screen;
      this.box = box;
   }

   public final void commandAction(Command command, Displayable displayable) {
      if(command.getCommandType() == Command.OK) {
         // The text is not checked here; TeamScreen rejects a name another team uses and charges
         // 500 for an accepted one.
         this.screen.teamName = this.box.getString();
      }

      Display.getDisplay(TMidlet.instance).setCurrent(TMidlet.instance.canvas);
   }
}
