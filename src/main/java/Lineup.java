/**
 * Item counts in six rows of three, all 18 saved with the game.
 */
final class Lineup {
   static int[][] itemCounts = new int[6][3];
}
