import javax.microedition.lcdui.Graphics;

/**
 * Drawing helpers shared by the screens.
 */
final class Hud {
   /**
    * Frames the 70 x 70 logo drawn at x, y.
    */
   static void drawBorder(Graphics graphics, int x, int y) {
      graphics.setColor(9983026);
      // The two 1-pixel rectangles fill the outer 2 pixels of the 70 x 70 square, from x to x +
      // 69.
      graphics.drawRect(x, y, 69, 69);
      graphics.drawRect(x + 1, y + 1, 67, 67);
   }

   /**
    * Draws the label of the key that acts: 0 menu and 7 top up on the left soft key, 1 back on
    * the right soft key, 3 select on fire.
    */
   static void drawButton(Graphics graphics, int id) {
      // Ids other than 0, 1, 3 and 7 draw nothing. Ids 0 and 7 share the bottom-left corner.
      switch(id) {
      case 0:
         TextRenderer.normal.drawString(graphics, "Menu", 2, GameCanvas.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
         break;
      case 1:
         TextRenderer.normal.drawString(graphics, "Trở về", GameCanvas.screenWidth - 2, GameCanvas.screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
         break;
      case 3:
         TextRenderer.normal.drawString(graphics, "Chọn", GameCanvas.screenWidth / 2, GameCanvas.screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
         break;
      case 7:
         TextRenderer.normal.drawString(graphics, "Nạp", 2, GameCanvas.screenHeight, Graphics.LEFT | Graphics.BOTTOM);
      }
   }
}
