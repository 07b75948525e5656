/**
 * What a dialog runs when the player answers it.
 */
interface Callback {
   /**
    * Runs on the dialog's command callback, before the game canvas is shown again.
    */
   void onConfirm();
}
