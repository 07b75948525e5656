/**
 * Callback that, on confirmation, sets the held GameState's status to 1 and saves all progress
 * through RmsStorage.
 */
final class CashResetAction implements Callback {
   private GameState game;

   CashResetAction(GameState game) {
      this.game = game;
   }

   public final void onConfirm() {
      this.game.status = 1;
      RmsStorage.save();
   }
}
