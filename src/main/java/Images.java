/*
 * Loads every image once from fixed resource paths. A missing file throws an IOException, which
 * stops the canvas from being built.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The game's images, loaded from the PNGs in the resources.
 */
final class Images {
   static Image background;
   static Image logos;
   static Image warningIcon;
   static Image itemIcons;
   static Image arrows;
   static Image faces;
   static Image faceFrame;

   /**
    * Called by GameCanvas's constructor. Each field stays null until this runs.
    */
   static void load() throws IOException {
      background = Image.createImage("/background.png");
      logos = Image.createImage("/logos.png");
      warningIcon = Image.createImage("/warning.png");
      itemIcons = Image.createImage("/items.png");
      arrows = Image.createImage("/arrows.png");
      faces = Image.createImage("/faces.png");
      faceFrame = Image.createImage("/faceframe.png");
   }
}
