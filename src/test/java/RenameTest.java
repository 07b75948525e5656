/*
 * Checks the menu's two rename items, which open a text box. Each rename costs 500 from the
 * budget, saves the new name in Settings under its key, and is read back when a canvas is built. A
 * name taken by another team, Cancel, an empty name or a budget below 500 changes nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class RenameTest {
   /**
    * Chooses menu item 0 (team name) or 1 (short name) and types the text into its box.
    */
   private static void rename(int item, String text) throws Exception {
      Phone.openMenu();
      for(int i = 0; i < item; ++i) {
         Phone.action(Canvas.DOWN);
      }

      Phone.action(Canvas.FIRE);
      // Waits for the text box to become current before typing into it. A null text leaves the box
      // as it opened.
      Phone.flush();
      if(text != null) {
         ((TextBox)Phone.current()).setString(text);
      }
   }

   @Test
   public void newNamesShowCostAndOutliveARestart() throws Exception {
      // 1200 pays for two renames: 1200 - 500 = 700, then 700 - 500 = 200.
      Phone.start(1200);
      rename(0, "Sấm Sét");
      Phone.command(Command.OK);
      // The listener only hands over the text. The screen applies it on a later tick, so the test
      // waits.
      Phone.await(() -> GameCanvas.league.teamNames[8].equals("Sấm Sét"));
      assertEquals(700, TeamScreen.budget);
      assertEquals("Sấm Sét", Settings.get("tendoi", null));
      assertEquals(700, Phone.saved()[34]);

      rename(1, "SSE");
      Phone.command(Command.OK);
      Phone.await(() -> GameCanvas.league.shortNames[8].equals("SSE"));
      assertEquals(200, TeamScreen.budget);
      assertEquals("SSE", Settings.get("tendoitat", null));

      // A fresh canvas reads the names back from the "tendoi" and "tendoitat" keys, over the
      // league's defaults.
      new GameCanvas();
      assertEquals("Sấm Sét", GameCanvas.league.teamNames[8]);
      assertEquals("SSE", GameCanvas.league.shortNames[8]);
   }

   @Test
   public void nameOfAnotherTeamIsRefused() throws Exception {
      Phone.start(600);
      String own = GameCanvas.league.teamNames[8];
      rename(0, GameCanvas.league.teamNames[3]);
      Phone.command(Command.OK);
      // A clash with team 3's name starts the error timer instead of renaming.
      Phone.await(() -> (Integer)Phone.field("nameErrorTimer") > 0);
      assertEquals(own, GameCanvas.league.teamNames[8]);
      assertEquals(600, TeamScreen.budget);
   }

   @Test
   public void renamingNeedsABudgetOf500() throws Exception {
      // 499 is one short of 500, so neither item opens a box and the canvas stays current.
      Phone.start(499);
      rename(0, null);
      assertSame(TMidlet.instance.canvas, Phone.current());
      Phone.action(Canvas.DOWN);
      Phone.action(Canvas.FIRE);
      Phone.flush();
      assertSame(TMidlet.instance.canvas, Phone.current());
   }

   @Test
   public void cancelAndAnEmptyNameChangeNothing() throws Exception {
      Phone.start(600);
      String own = GameCanvas.league.teamNames[8];
      rename(0, "Khác");
      Phone.command(Command.CANCEL);
      rename(0, null);
      Phone.command(Command.OK);
      Phone.pause(200);
      assertSame(TMidlet.instance.canvas, Phone.current());
      assertEquals(own, GameCanvas.league.teamNames[8]);
      assertEquals(600, TeamScreen.budget);
   }
}
