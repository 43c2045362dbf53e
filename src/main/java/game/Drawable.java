package game;

import javax.microedition.lcdui.Graphics;

public abstract class Drawable {
   public abstract void paint(Graphics g);
   public abstract void update();
   // Adds this drawable to the screen's list of drawables.
   public void register() {
      // Screens.overlays must hold its list before registering; calling register twice adds the
      // drawable twice.
      Screens.overlays.addElement(this);
   }
   // Takes this drawable off the screen's list of drawables.
   public void detach() {
      Screens.overlays.removeElement(this);
   }
   // Other name of register (the banner's, which adds itself only once).
   public void attach() {
      register();
   }
}
