import java.io.UnsupportedEncodingException;

/**
 * Named text values kept in the phone's record store, one record a key.
 */
final class Settings {
   /**
    * Each key is its own record store with one UTF-8 record, written through RmsStorage.save. A
    * failed write is only logged.
    */
   static void put(String key, String value) {
      try {
         RmsStorage.save(key, value.getBytes("UTF-8"));
      } catch (UnsupportedEncodingException ex) {
         System.out.println("UTF-8 missing");
      }
   }

   /**
    * The value kept under key, or fallback where there is none.
    */
   static String get(String key, String fallback) {
      byte[] data = RmsStorage.readRecord(key);

      try {
         // A record that fails to decode also gives the fallback.
         return data == null ? fallback : new String(data, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
         return fallback;
      }
   }
}
