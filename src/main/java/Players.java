/**
 * The own team's 8 roster slots. sourceIds packs the team and slot a player came from as
 * team * 8 + slot; matchesLeft is the contract's matches, -1 for a player with no contract.
 */
final class Players {
   /**
    * The defaults 64-71 are team 8, slots 0-7, so each player starts as the own team's.
    */
   static int[] sourceIds = new int[]{64, 65, 66, 67, 68, 69, 70, 71};
   static int[] matchesLeft = new int[]{-1, -1, -1, -1, -1, -1, -1, -1};
}
