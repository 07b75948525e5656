/*
 * Stores game progress in the MIDP record store as one record of big-endian ints written with
 * DataOutputStream. save() gathers player source ids, matches left, item counts, budget and
 * progress from static fields of other classes into a 40-int array and writes it under the name
 * "save". The first save adds the record and later saves overwrite it. load() reads the same
 * fields back in the same order, so any change to the layout must be made in both methods.
 * Failures are printed or swallowed rather than thrown.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

public final class RmsStorage {
   public static void save() {
      // layout: 8 player ids, 8 contract counts, 6x3 item counts, budget, progress
      int[] values = new int[40];

      int i;
      for(i = 0; i < 8; ++i) {
         values[i] = Players.sourceIds[i];
         values[i + 8] = Players.matchesLeft[i];
      }

      for(i = 0; i < 6; ++i) {
         for(int j = 0; j < 3; ++j) {
            values[16 + i * 3 + j] = Lineup.itemCounts[i][j];
         }
      }

      values[34] = TeamScreen.budget;
      values[35] = GameState.progress;
      save("save", encodeInts(values));
   }

   static void save(String name, byte[] data) {
      try {
         RecordStore store = RecordStore.openRecordStore(name, true);
         try {
            // In a new store the first added record gets id 1, which is why later saves can
            // replace record 1 in place.
            if(store.getNumRecords() == 0) {
               store.addRecord(data, 0, data.length);
            } else {
               store.setRecord(1, data, 0, data.length);
            }
         } finally {
            store.closeRecordStore();
         }
      } catch (Exception ex) {
         System.out.println(new StringBuffer("save rms '").append(name).append("' error!").toString());
      }

   }

   public static void load() {
      byte[] data;
      // With no readable record, every field keeps its current in-memory value.
      if((data = readRecord("save")) == null) {
         ;
      } else {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream input = new DataInputStream(byteStream);

         try {
            int i;
            for(i = 0; i < 8; ++i) {
               Players.sourceIds[i] = input.readInt();
            }

            for(i = 0; i < 8; ++i) {
               Players.matchesLeft[i] = input.readInt();
            }

            for(i = 0; i < 6; ++i) {
               for(int j = 0; j < 3; ++j) {
                  Lineup.itemCounts[i][j] = input.readInt();
               }
            }

            TeamScreen.budget = input.readInt();
            GameState.progress = input.readInt();
            return;
         } catch (IOException ex) {
            ;
         }
      }

   }

   private static byte[] encodeInts(int[] values) {
      try {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(byteStream);

         for(int i = 0; i < values.length; ++i) {
            output.writeInt(values[i]);
         }

         byte[] bytes = byteStream.toByteArray();
         output.close();
         return bytes;
      } catch (Exception ex) {
         return null;
      }
   }

   public static final byte[] readRecord(String name) {
      try {
         // Opening with create set to false throws when the store does not exist; the catch then
         // prints the message and returns null.
         RecordStore store = RecordStore.openRecordStore(name, false);
         try {
            return store.getRecord(1);
         } finally {
            // The store is closed even when getRecord throws.
            store.closeRecordStore();
         }
      } catch (Exception ex) {
         System.out.println(new StringBuffer("rms '").append(name).append("' not found!").toString());
         return null;
      }
   }
}
