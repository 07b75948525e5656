/*
 * Stand-in for the SMS carrier that sells budget, which is billing: MicroEmulator's
 * Connector.open reaches it for sms:// addresses. It answers unpaid, refusing every send, unless
 * a test's own call to accept lets it take them.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public final class Connection implements ClosedConnection, MessageConnection {
   private static boolean paid = false;
   /**
    * The address and text of the last message taken.
    */
   public static String lastSent;
   private String address;

   public static void accept(boolean paid) {
      Connection.paid = paid;
   }

   public javax.microedition.io.Connection open(String name) {
      Connection connection = new Connection();
      connection.address = name;
      return connection;
   }

   /**
    * The type is ignored here; JSR 120 gives a BinaryMessage for "binary".
    */
   public Message newMessage(String type) {
      return new Text();
   }

   public void send(Message message) throws IOException {
      if(!paid) {
         throw new IOException("unpaid");
      }

      lastSent = this.address + " " + ((Text)message).text;
   }

   public void close() {
   }

   private static final class Text implements TextMessage {
      private String text;

      public void setPayloadText(String text) {
         this.text = text;
      }
   }
}
