/**
 * Behaves exactly as RenewNoAction: it sets the result state to 2.
 */
final class RenewPackTwoCancelAction extends RenewNoAction {
   RenewPackTwoCancelAction(TeamScreen screen) {
      super(screen);
   }
}
