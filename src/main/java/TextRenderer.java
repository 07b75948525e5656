import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font with the colour it is drawn in.
 */
final class TextRenderer {
   /**
    * normal and small use the same font and differ only in colour.
    */
   static TextRenderer normal = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
   static TextRenderer small = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xC0C0C0);
   static TextRenderer highlight = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFD800);
   static TextRenderer digits = new TextRenderer(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFFFF);
   /**
    * The renderer used when no other is named; it starts as normal.
    */
   static TextRenderer font = normal;
   private Font face;
   private int color;

   TextRenderer(Font face, int color) {
      this.face = face;
      this.color = color;
   }

   /**
    * Leaves the graphics' colour as it was, since the screens draw on in the colour they set.
    */
   final void drawString(Graphics graphics, String text, int x, int y, int anchor) {
      int previous = graphics.getColor();
      graphics.setFont(this.face);
      graphics.setColor(this.color);
      graphics.drawString(text, x, y, anchor);
      graphics.setColor(previous);
   }

   final int stringWidth(String text) {
      return this.face.stringWidth(text);
   }

   /**
    * Breaks text at spaces into lines no wider than width; a single word wider than that keeps a
    * line of its own.
    */
   final String[] wrapText(String text, int width) {
      Vector lines = new Vector();
      String line = "";
      int start = 0;

      while(start < text.length()) {
         // Two spaces in a row give an empty word, which joins as a trailing space on the line. A
         // leading space adds nothing, since an empty word on an empty line stays empty.
         int end = text.indexOf(' ', start);
         if(end < 0) {
            end = text.length();
         }

         String word = text.substring(start, end);
         String joined = line.length() == 0 ? word : line + " " + word;
         // An empty line always takes the word, so an over-wide word still gets a line of its own.
         if(line.length() > 0 && this.stringWidth(joined) > width) {
            lines.addElement(line);
            line = word;
         } else {
            line = joined;
         }

         // This skips the space; after the last word it lands past the end and stops the loop.
         start = end + 1;
      }

      // Empty text gives no lines at all, not one empty line.
      if(line.length() > 0) {
         lines.addElement(line);
      }

      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }
}
