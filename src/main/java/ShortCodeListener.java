import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * The short-name box's commands: OK hands the text to the team screen, which changes the short
 * name on its next tick; OK and Cancel both go back to the game.
 */
final class ShortCodeListener implements CommandListener {
   private TeamScreen screen;
   private TextBox box;

   /**
    * The box is built by TeamScreen with a 3-character limit.
    */
   ShortCodeListener(TeamScreen screen, TextBox box) {
      this.screen = screen;
      this.box = box;
   }

   public final void commandAction(Command command, Displayable displayable) {
      if(command.getCommandType() == Command.OK) {
         // OK with the unchanged short name does nothing, since update() acts only when a name
         // differs from the league's.
         this.screen.teamShortName = this.box.getString();
      }

      Display.getDisplay(TMidlet.instance).setCurrent(TMidlet.instance.canvas);
   }
}
