/*
 * Checks the SMS top-up reached from menu item 4. The emulator's SMS connection accepts or refuses
 * sends, as each test sets it. A sent message credits the option's amount and saves; a refused
 * send, No or Cancel credits nothing and shows result state 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.Test;

public class TopUpTest {
   /**
    * Opens the top-up dialog from the menu's last item, chooses the option and asks to buy it.
    */
   private static void buy(int option, int key) throws Exception {
      Phone.openMenu();
      for(int i = 0; i < 4; ++i) {
         Phone.action(Canvas.DOWN);
      }

      Phone.action(Canvas.FIRE);
      assertEquals(1, TeamScreen.screenMode);
      for(int i = 0; i < option; ++i) {
         Phone.action(Canvas.RIGHT);
      }

      Phone.press(key);
      Phone.flush();
      assertTrue(Phone.current() instanceof Form);
   }

   /**
    * Resets the connection to refusing, so a later test sends successfully only if it opts in.
    */
   @After
   public void unpaid() {
      org.microemu.cldc.sms.Connection.accept(false);
   }

   @Test
   public void unpaidCarrierFailsAndTheDialogCloses() throws Exception {
      Phone.start(300);
      buy(0, Phone.LEFT_SOFT);
      Phone.command(Command.OK);
      assertEquals(2, Phone.screen().resultState);
      assertEquals(300, TeamScreen.budget);
      // The failure message closes by itself: the mode returns to 0 and resultState is cleared.
      Phone.await(() -> TeamScreen.screenMode == 0);
      assertEquals(0, Phone.screen().resultState);
   }

   @Test
   public void acceptedTopUpAddsTheOptionsAmountAndSaves() throws Exception {
      org.microemu.cldc.sms.Connection.accept(true);
      // lastSent joins the address and the payload with a space. Option 0 ends at 300 + 5000 =
      // 5300, also found at saved slot 34.
      String[] numbers = {"sms://6555", "sms://6655", "sms://6755"};
      int[] amounts = {5000, 12000, 20000};
      for(int option = 0; option < 3; ++option) {
         Phone.start(300);
         buy(option, Phone.LEFT_SOFT);
         Phone.command(Command.OK);
         assertEquals(numbers[option] + " GO BUY 111", org.microemu.cldc.sms.Connection.lastSent);
         assertEquals(1, Phone.screen().resultState);
         assertEquals(300 + amounts[option], TeamScreen.budget);
         assertEquals(300 + amounts[option], Phone.saved()[34]);
      }
   }

   @Test
   public void noSendsNothingAndFails() throws Exception {
      org.microemu.cldc.sms.Connection.accept(true);
      // Clearing lastSent first lets assertNull prove that No sent nothing.
      org.microemu.cldc.sms.Connection.lastSent = null;
      Phone.start(300);
      buy(2, Phone.LEFT_SOFT);
      Phone.command(Command.CANCEL);
      assertNull(org.microemu.cldc.sms.Connection.lastSent);
      assertEquals(2, Phone.screen().resultState);
      assertEquals(300, TeamScreen.budget);
   }

   @Test
   public void fireBuysAsTheLeftSoftKeyDoes() throws Exception {
      Phone.start(300);
      // FIRE opens the same dialog as the left soft key; Cancel then closes it.
      buy(1, TMidlet.instance.canvas.getKeyCode(Canvas.FIRE));
      Phone.command(Command.CANCEL);
   }
}
