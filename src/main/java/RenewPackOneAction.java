/**
 * Credits top-up option 1 from topUpAmounts when the send succeeds.
 */
final class RenewPackOneAction extends RenewYesAction {
   RenewPackOneAction(TeamScreen screen) {
      super(screen, 1);
   }
}
