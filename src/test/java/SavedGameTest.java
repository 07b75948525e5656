/*
 * Checks the 40-int "save" record: a save followed by a load gives back every value, and a load
 * with no record changes nothing. It also checks that CashResetAction saves, and that texts are
 * wrapped within their widths.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SavedGameTest {
   /**
    * Rebuilds the record's layout. Slots 0-7 are sourceIds and 8-15 are matchesLeft. Slots 16-33
    * are the item counts row by row, so 16 + 4 is row 1, column 1. Slot 34 is the budget and slot
    * 35 the progress; 36-39 stay 0.
    */
   private static int[] current() {
      int[] values = new int[40];
      for(int i = 0; i < 8; ++i) {
         values[i] = Players.sourceIds[i];
         values[i + 8] = Players.matchesLeft[i];
      }

      for(int i = 0; i < 18; ++i) {
         values[16 + i] = Lineup.itemCounts[i / 3][i % 3];
      }

      values[34] = TeamScreen.budget;
      values[35] = GameState.progress;
      return values;
   }

   /**
    * Gives every slot a distinct value, so a swapped or skipped slot shows. Seed 1 gives sourceIds
    * 1..8, matchesLeft 11..18, items 21..38, budget 41 and progress 42.
    */
   private static void fill(int seed) {
      for(int i = 0; i < 8; ++i) {
         Players.sourceIds[i] = seed + i;
         Players.matchesLeft[i] = seed + 10 + i;
      }

      for(int i = 0; i < 18; ++i) {
         Lineup.itemCounts[i / 3][i % 3] = seed + 20 + i;
      }

      TeamScreen.budget = seed + 40;
      GameState.progress = seed + 41;
   }

   @Test
   public void loadReadsBackWhatSaveWrote() throws Exception {
      Phone.start(0);
      fill(1);
      int[] written = current();
      RmsStorage.save();
      assertArrayEquals(written, Phone.saved());
      // Refilling with another seed means the test passes only if load overwrites every value.
      fill(30);
      RmsStorage.load();
      assertArrayEquals(written, current());
   }

   @Test
   public void loadWithoutRecordLeavesValues() throws Exception {
      Phone.start(0);
      RmsStorage.save();
      // Deleting the store after the save leaves load with no record, so the values from fill(50)
      // must survive.
      RecordStore.deleteRecordStore("save");
      fill(50);
      int[] before = current();
      RmsStorage.load();
      assertArrayEquals(before, current());
   }

   @Test
   public void cashResetSetsStatusAndSavesCurrentValues() throws Exception {
      Phone.start(1234);
      GameState state = new GameState();
      new CashResetAction(state).onConfirm();
      assertEquals(1, state.status);
      assertArrayEquals(current(), Phone.saved());
   }

   @Test
   public void textsAreWrappedToTheirWidths() {
      Phone.start(0);
      assertTrue(MatchCommentary.tutorialLines.length > 1);
      for(String line : MatchCommentary.tutorialLines) {
         // Tutorial lines must fit the screen width less a 26-pixel margin.
         assertTrue(line, TextRenderer.font.stringWidth(line) <= GameCanvas.screenWidth - 26);
      }

      String[][] commentary = {MatchCommentary.commentaryLines1, MatchCommentary.commentaryLines2, MatchCommentary.commentaryLines3, MatchCommentary.commentaryLines4, MatchCommentary.commentaryLines5, MatchCommentary.commentaryLines6, MatchCommentary.commentaryLines7, MatchCommentary.commentaryLines8, MatchCommentary.commentaryLines9};
      for(String[] lines : commentary) {
         assertTrue(lines.length > 0);
         for(String line : lines) {
            assertTrue(line, TextRenderer.font.stringWidth(line) <= 200);
         }
      }

      assertEquals("GO BUY 111", MatchCommentary.buyMessage);
   }
}
