/*
 * Starts the game. On the first start it builds the canvas and starts its tick thread. On every
 * start, a resume after a pause included, it shows the canvas again.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public final class TMidlet extends MIDlet {
   static TMidlet instance;
   GameCanvas canvas;

   protected final void startApp() throws MIDletStateChangeException {
      instance = this;
      // The null check keeps a resume from building a second canvas and a second tick thread.
      if(this.canvas == null) {
         try {
            this.canvas = new GameCanvas();
         } catch (IOException ex) {
            // Any image or store failure during construction becomes a refusal to start.
            throw new MIDletStateChangeException(ex.toString());
         }

         new Thread(this.canvas).start();
      }

      Display.getDisplay(this).setCurrent(this.canvas);
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
   }
}
