/**
 * Behaves exactly as RenewNoAction: it sets the result state to 2.
 */
final class RenewPackOneCancelAction extends RenewNoAction {
   RenewPackOneCancelAction(TeamScreen screen) {
      super(screen);
   }
}
