/**
 * A top-up that was refused or not sent: the error message.
 */
class RenewNoAction implements Callback {
   private TeamScreen screen;

   RenewNoAction(TeamScreen screen) {
      this.screen = screen;
   }

   /**
    * Setting 2 makes TeamScreen show the error message and close the dialog after its timer.
    */
   public final void onConfirm() {
      this.screen.resultState = 2;
   }
}
