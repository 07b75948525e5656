/*
 * Drives the team screen through Phone and checks it from its fields and GameCanvas.state. The
 * tests cover the roster cursor and the player detail view, back to state 11, and the slide-up
 * menu with its items leading to states 15 and 16. They also cover contract renewal, which asks
 * first, then charges a quarter of the player's value and adds ten matches, and a paint of every
 * view.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.Test;

public class TeamScreenTest {
   @Test
   public void rosterCursorStopsAtBothEnds() throws Exception {
      Phone.start(0);
      // UP on slot 0 stays at 0, and nine DOWNs over eight slots stop at 7.
      Phone.action(Canvas.UP);
      assertEquals(0, Phone.field("playerIndex"));
      for(int i = 0; i < 9; ++i) {
         Phone.action(Canvas.DOWN);
      }

      assertEquals(7, Phone.field("playerIndex"));
      Phone.action(Canvas.UP);
      assertEquals(6, Phone.field("playerIndex"));
   }

   @Test
   public void detailOpensOnFireMovesWithLeftRightAndCloses() throws Exception {
      Phone.start(0);
      Phone.action(Canvas.DOWN);
      Phone.action(Canvas.FIRE);
      assertEquals(true, Phone.field("playerDetail"));
      assertEquals(1, Phone.field("playerIndex"));
      // In the detail view LEFT and RIGHT move the same index, clamped to 0..7. The right soft key
      // then closes only the detail and stays in the team state.
      Phone.action(Canvas.LEFT);
      Phone.action(Canvas.LEFT);
      assertEquals(0, Phone.field("playerIndex"));
      for(int i = 0; i < 8; ++i) {
         Phone.action(Canvas.RIGHT);
      }

      assertEquals(7, Phone.field("playerIndex"));
      Phone.press(Phone.RIGHT_SOFT);
      assertEquals(false, Phone.field("playerDetail"));
      assertEquals(GameCanvas.TEAM_STATE, GameCanvas.state);
   }

   @Test
   public void backOnRosterLeavesForState11() throws Exception {
      Phone.start(0);
      Phone.press(Phone.RIGHT_SOFT);
      assertEquals(11, GameCanvas.state);
   }

   @Test
   public void menuTakesKeysOnlyOnceSlidInAndBackClosesIt() throws Exception {
      Phone.start(0);
      Phone.press(Phone.LEFT_SOFT);
      assertEquals(2, TeamScreen.screenMode);
      // The key is given without waiting for it to be taken. The loop fails if menuIndex moves
      // before the slide ends; the key must be taken after the slide, which leaves index 1.
      Phone.display().keyPressed(TMidlet.instance.canvas.getKeyCode(Canvas.DOWN));
      Phone.flush();
      boolean sliding;
      do {
         int index = (Integer)Phone.field("menuIndex");
         sliding = (Boolean)Phone.field("menuSliding");
         assertFalse("a key was taken while the menu slid in", sliding && index != 0);
      } while(sliding);

      Phone.await(() -> !Phone.taken());
      assertEquals(1, Phone.field("menuIndex"));
      Phone.press(Phone.RIGHT_SOFT);
      assertEquals(0, TeamScreen.screenMode);
      // Closing the menu also resets its slide position to 0.
      assertEquals(0, Phone.field("slideOffset"));
   }

   @Test
   public void menuLeadsToHiringAndShop() throws Exception {
      Phone.start(0);
      Phone.openMenu();
      // Menu item 2 leads to state 15 and closes the menu. The second start is needed because
      // state 15 is not the team screen.
      Phone.action(Canvas.DOWN);
      Phone.action(Canvas.DOWN);
      Phone.action(Canvas.FIRE);
      assertEquals(15, GameCanvas.state);
      assertEquals(0, TeamScreen.screenMode);

      Phone.start(0);
      Phone.openMenu();
      for(int i = 0; i < 3; ++i) {
         Phone.action(Canvas.DOWN);
      }

      Phone.action(Canvas.FIRE);
      assertEquals(16, GameCanvas.state);
   }

   /**
    * Roster slot 2 becomes a player hired from team 2, slot 3, with 3 matches left.
    */
   private static int hire() {
      // 19 = 2 * 8 + 3 under Players' packing: team 2, slot 3. The fee is value / 4 in integer
      // division, so a value of 1001 gives 250.
      Players.sourceIds[2] = 19;
      Players.matchesLeft[2] = 3;
      return GameCanvas.league.values[2][3] / 4;
   }

   private static void openPlayer(int index) {
      for(int i = 0; i < index; ++i) {
         Phone.action(Canvas.DOWN);
      }

      Phone.action(Canvas.FIRE);
   }

   @Test
   public void renewalAsksThenTakesAQuarterOfTheValueAndSaves() throws Exception {
      Phone.start(0);
      int fee = hire();
      // Fee plus 7 leaves exactly 7 once the fee is paid.
      TeamScreen.budget = fee + 7;
      openPlayer(2);
      // The first FIRE only asks, with the budget untouched; the second FIRE pays.
      Phone.action(Canvas.FIRE);
      assertEquals(true, Phone.field("renewConfirm"));
      assertEquals(fee + 7, TeamScreen.budget);
      Phone.action(Canvas.FIRE);
      assertEquals(7, TeamScreen.budget);
      // 3 + 10 = 13. The saved matchesLeft for slot 2 is at 8 + 2 = 10.
      assertEquals(13, Players.matchesLeft[2]);
      assertEquals(7, Phone.saved()[34]);
      assertEquals(13, Phone.saved()[10]);
   }

   @Test
   public void renewalWithTooLittleBudgetTakesNothing() throws Exception {
      Phone.start(0);
      int fee = hire();
      // One short of the fee: renewResult goes negative, and both the budget and the contract
      // stay.
      TeamScreen.budget = fee - 1;
      openPlayer(2);
      Phone.action(Canvas.FIRE);
      Phone.action(Canvas.FIRE);
      assertTrue((Integer)Phone.field("renewResult") < 0);
      assertEquals(fee - 1, TeamScreen.budget);
      assertEquals(3, Players.matchesLeft[2]);
   }

   @Test
   public void playerWithoutContractIsNotRenewed() throws Exception {
      Phone.start(5000);
      // -1 marks no contract, so FIRE never opens the confirmation and 5000 stays.
      Players.matchesLeft[0] = -1;
      openPlayer(0);
      Phone.action(Canvas.FIRE);
      Phone.action(Canvas.FIRE);
      assertEquals(false, Phone.field("renewConfirm"));
      assertEquals(5000, TeamScreen.budget);
      assertEquals(-1, Players.matchesLeft[0]);
   }

   @Test
   public void everyViewDrawsWithinItsImages() throws Exception {
      Phone.start(5000);
      hire();
      // Item counts of 1 and a hired player make the icons and figures draw. The test passes if
      // each paint completes.
      for(int i = 0; i < 18; ++i) {
         Lineup.itemCounts[i / 3][i % 3] = 1;
      }

      Phone.draw();
      openPlayer(2);
      Phone.action(Canvas.FIRE);
      Phone.draw();
      Phone.action(Canvas.FIRE);
      Phone.draw();
      Phone.press(Phone.RIGHT_SOFT);
      Phone.openMenu();
      Phone.draw();
      for(int i = 0; i < 4; ++i) {
         Phone.action(Canvas.DOWN);
      }

      // Menu item 4 opens the top-up view. The left soft key there opens the SMS dialog, and
      // Cancel answers no without sending.
      Phone.action(Canvas.FIRE);
      Phone.draw();
      Phone.press(Phone.LEFT_SOFT);
      Phone.flush();
      Phone.command(Command.CANCEL);
      Phone.draw();
   }
}
