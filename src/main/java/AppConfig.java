/**
 * Holds fixed settings: version and build numbers plus three text lines.
 */
public final class AppConfig {
   int version = 1;
   String[] aboutLines = new String[]{"gamesite.example", "gamesite.example", "Nhạc nền và hiệu ứng"};
   int build = 1;
}
