/**
 * Credits top-up option 2 from topUpAmounts when the send succeeds.
 */
final class RenewPackTwoAction extends RenewYesAction {
   RenewPackTwoAction(TeamScreen screen) {
      super(screen, 2);
   }
}
