/*
 * Asks the player to confirm an SMS, then sends it from the same command handler. The message text
 * is both shown and sent. Only a send that returns without throwing picks the yes callback; the
 * chosen callback runs before the canvas is shown again.
 */
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Asks whether to send a text message; yes sends it as an SMS and runs yes once it is sent, or no
 * when sending fails. No runs no. Either way the game comes back.
 */
final class ConfirmDialog implements CommandListener {
   private String message;
   private String address;
   private Callback yes;
   private Callback no;

   /**
    * Each dialog keeps its own message, address and callbacks, so two dialogs never share an
    * answer.
    */
   private ConfirmDialog(String message, String address, Callback yes, Callback no) {
      this.message = message;
      this.address = address;
      this.yes = yes;
      this.no = no;
   }

   static void show(String message, String address, Callback yes, Callback no) {
      Form form = new Form("Nạp beli");
      form.append("Gửi tin nhắn \"" + message + "\" tới số " + address.substring("sms://".length()) + "?");
      form.addCommand(new Command("Có", Command.OK, 1));
      form.addCommand(new Command("Không", Command.CANCEL, 1));
      form.setCommandListener(new ConfirmDialog(message, address, yes, no));
      Display.getDisplay(TMidlet.instance).setCurrent(form);
   }

   public final void commandAction(Command command, Displayable displayable) {
      // Starts as no, so a Cancel, or any failure before send returns, runs the no callback.
      Callback result = this.no;
      if(command.getCommandType() == Command.OK) {
         try {
            MessageConnection connection = (MessageConnection)Connector.open(this.address);

            try {
               TextMessage sms = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
               sms.setPayloadText(this.message);
               connection.send(sms);
               // Set only after send returns. If close then throws, the catch below still leaves
               // yes chosen.
               result = this.yes;
            } finally {
               // The finally block closes the connection even when newMessage or send throws.
               connection.close();
            }
         } catch (Exception ex) {
            // Every exception, a failed cast included, is printed and swallowed, so the player
            // sees the no result and not a crash.
            System.out.println("sms error: " + ex);
         }
      }

      result.onConfirm();
      Display.getDisplay(TMidlet.instance).setCurrent(TMidlet.instance.canvas);
   }
}
