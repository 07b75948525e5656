import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas the game runs on: it builds the game at the start and, on each tick,
 * updates and repaints the screen of the current state.
 */
final class GameCanvas extends Canvas implements Runnable {
   /**
    * The team screen's state; the game's other screens (11, 15, 16) are not part of this program.
    */
   static final int TEAM_STATE = 10;
   /**
    * Read once in the constructor after full-screen mode is set, so they are the full-screen size.
    */
   static int screenWidth;
   static int screenHeight;
   /**
    * Moves the slide-up menu's panel down from the bottom edge.
    */
   static int bottomOffset = 0;
   /**
    * Built in the constructor before TeamScreen and before the saved names are applied to row 8.
    */
   static League league;
   /**
    * Pressed keys: the number keys by digit, fire 5, the left soft key 12, the right one 13.
    */
   static boolean[] keys = new boolean[14];
   /**
    * Only TEAM_STATE is updated and painted here; any other value leaves run() idling.
    */
   static int state = TEAM_STATE;
   TeamScreen teamScreen;

   /**
    * Order matters: images and the league must exist before the team screen, and the saved record
    * and names must be applied after the league's defaults.
    */
   GameCanvas() throws IOException {
      this.setFullScreenMode(true);
      screenWidth = this.getWidth();
      screenHeight = this.getHeight();
      Images.load();
      // Built only for the constructor's side effects; the instance is not kept.
      new MatchCommentary(0);
      league = new League();
      this.teamScreen = new TeamScreen();
      RmsStorage.load();
      // Stored names replace row 8's defaults; without a stored value the league's own names stay.
      league.teamNames[8] = Settings.get("tendoi", league.teamNames[8]);
      league.shortNames[8] = Settings.get("tendoitat", league.shortNames[8]);
   }

   /**
    * Screens call this after acting on a key, so one press acts once.
    */
   static void resetKeys() {
      for(int i = 0; i < keys.length; ++i) {
         keys[i] = false;
      }
   }

   /**
    * One tick is about 50 ms plus the update time, so 20 ticks are roughly a second. An interrupt
    * ends the loop.
    */
   public final void run() {
      while(true) {
         if(state == TEAM_STATE) {
            this.teamScreen.update();
            this.repaint();
         }

         try {
            Thread.sleep(50);
         } catch (InterruptedException ex) {
            return;
         }
      }
   }

   protected final void paint(Graphics graphics) {
      if(state == TEAM_STATE) {
         this.teamScreen.render(graphics);
      }
   }

   protected final void keyPressed(int keyCode) {
      // Digits map to slots 0-9 by value. The codes -6 and -7 go to slots 12 and 13, and other
      // keys fall back to game actions on the digit slots.
      if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         keys[keyCode - KEY_NUM0] = true;
      } else if(keyCode == -6) {
         keys[12] = true;
      } else if(keyCode == -7) {
         keys[13] = true;
      } else {
         switch(this.getGameAction(keyCode)) {
         case UP:
            keys[2] = true;
            break;
         case DOWN:
            keys[8] = true;
            break;
         case LEFT:
            keys[4] = true;
            break;
         case RIGHT:
            keys[6] = true;
            break;
         case FIRE:
            keys[5] = true;
         }
      }
   }
}
