/**
 * Credits a sent top-up: the amount of the option at TeamScreen's topUpAmounts, then the success
 * message and a save.
 */
class RenewYesAction implements Callback {
   private TeamScreen screen;
   private int option;

   RenewYesAction(TeamScreen screen) {
      // Without an option the first entry, 5000, is credited.
      this(screen, 0);
   }

   RenewYesAction(TeamScreen screen, int option) {
      this.screen = screen;
      this.option = option;
   }

   public final void onConfirm() {
      // No upper bound is applied to the budget.
      TeamScreen.budget += this.screen.topUpAmounts[this.option];
      this.screen.resultState = 1;
      RmsStorage.save();
   }
}
