import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game under MicroEmulator's headless phone, once for the whole test run, and gives it
 * keys and commands as the phone does.
 */
final class Phone {
   static final int LEFT_SOFT = -6;
   static final int RIGHT_SOFT = -7;
   /**
    * The game is started once per test JVM, so every test after the first gets the same running
    * game and its statics.
    */
   private static boolean started;

   /**
    * Starts the game if it is not running, then brings it back to a new team screen's roster with
    * the given budget.
    */
   static void start(int budget) {
      if(!started) {
         Headless.main(new String[]{"--appclassloader", "system", "TMidlet"});
         started = true;
      }

      // Waits until the MIDlet exists and its canvas is shown.
      await(() -> TMidlet.instance != null && current() == TMidlet.instance.canvas);
      // The team state is set only after the screen, mode, budget and keys have been reset, four
      // ticks after the game left its state.
      GameCanvas.state = 0;
      pause(200);
      TMidlet.instance.canvas.teamScreen = new TeamScreen();
      TeamScreen.screenMode = 0;
      TeamScreen.budget = budget;
      // This clears keys left over from the previous test so the new screen does not take them.
      GameCanvas.resetKeys();
      GameCanvas.state = GameCanvas.TEAM_STATE;
   }

   static TeamScreen screen() {
      return TMidlet.instance.canvas.teamScreen;
   }

   static Object field(String name) {
      try {
         Field field = TeamScreen.class.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(screen());
      } catch (ReflectiveOperationException ex) {
         throw new AssertionError(ex);
      }
   }

   static DisplayAccess display() {
      return MIDletBridge.getMIDletAccess(TMidlet.instance).getDisplayAccess();
   }

   static Displayable current() {
      return display().getCurrent();
   }

   /**
    * Presses a key and waits until the game has taken it.
    */
   static void press(int key) {
      display().keyPressed(key);
      flush();
      // The game clears a key's flag once it has handled it, so a press is done when no flag is
      // left set.
      await(() -> !taken());
   }

   /**
    * Presses the key of a game action (Canvas.UP, Canvas.FIRE, ...).
    */
   static void action(int gameAction) {
      press(TMidlet.instance.canvas.getKeyCode(gameAction));
   }

   static boolean taken() {
      for(boolean key : GameCanvas.keys) {
         if(key) {
            return true;
         }
      }

      return false;
   }

   /**
    * Opens the slide-up menu and waits until it has slid in.
    */
   static void openMenu() {
      press(LEFT_SOFT);
      await(() -> TeamScreen.screenMode == 2 && !(Boolean)field("menuSliding"));
   }

   /**
    * Gives the shown screen's command of the given type, as its soft key does.
    */
   static void command(int type) throws Exception {
      Displayable shown = current();
      // The commands are read by reflection. Only the first command of the type is given, and
      // there is none when the type is missing.
      Method commands = Displayable.class.getDeclaredMethod("getCommands");
      commands.setAccessible(true);
      for(Object command : (Vector)commands.invoke(shown)) {
         if(((Command)command).getCommandType() == type) {
            display().commandAction((Command)command, shown);
            flush();
            return;
         }
      }

      throw new AssertionError("no command of type " + type);
   }

   /**
    * Paints the game as the phone shows it now.
    */
   static void draw() {
      // This paints into a screen-sized image, so anything thrown while drawing fails the test.
      TMidlet.instance.canvas.paint(Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight).getGraphics());
   }

   /**
    * The 40 values of the saved game's record.
    */
   static int[] saved() throws IOException {
      // Forty ints are 160 bytes; a shorter record throws EOFException.
      DataInputStream input = new DataInputStream(new ByteArrayInputStream(RmsStorage.readRecord("save")));
      int[] values = new int[40];
      for(int i = 0; i < values.length; ++i) {
         values[i] = input.readInt();
      }

      return values;
   }

   /**
    * Waits until the phone has handled the events given so far.
    */
   static void flush() {
      boolean[] done = new boolean[1];
      // This runs after the events queued before it, so done means those have been handled.
      Display.getDisplay(TMidlet.instance).callSerially(() -> done[0] = true);
      await(() -> done[0]);
   }

   static void await(BooleanSupplier condition) {
      // The wait gives up after 5 seconds and checks every 20 ms.
      long end = System.currentTimeMillis() + 5000;
      while(!condition.getAsBoolean()) {
         if(System.currentTimeMillis() > end) {
            throw new AssertionError("timed out");
         }

         pause(20);
      }
   }

   /**
    * Lets the game run; 200 ms are four of its ticks.
    */
   static void pause(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException ex) {
         throw new AssertionError(ex);
      }
   }
}
