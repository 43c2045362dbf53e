package game;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends BaseCanvas {
   public ItemList items;
   private String[] labels;
   private Action firstImage;
   private Action secondImage;
   /**
    * Despite its name, this holds a vertical shift: 15 pixels on touch devices, 0 otherwise. It
    * raises the list, panel and message lines together.
    */
   private int selected = 0;

   public MenuScreen() {
      this.selected = Device.touchEnabled ? 15 : 0;
      this.items = new ItemList();
      this.items.x = 20;
      // The list sits 48 pixels above a bottom bar, moved up by the touch shift.
      this.items.y = Device.height - Ui.barHeight - 48 - this.selected;
      this.items.width = Device.width - 40;
      this.items.height = Ui.barHeight + 2;
      this.items.visible = true;
      this.contentOffset = this.items.offset;
   }

   public final void addEntry(String text, Action first, Action second, int mode) {
      this.items.setText("");
      this.items.setMode(mode);
      // Wrapped to the same width as the list, which keeps a 20-pixel margin on each side.
      this.labels = Fonts.normal.wrap(text, Device.width - 40);
      this.firstImage = first;
      this.secondImage = second;
      this.backCommand = new NamedBinding(Texts.backLabel(), this.secondImage);
      this.okCommand = new NamedBinding("OK", this.firstImage);
   }

   @Override
   public final void paint(Graphics g) {
      if(Logo.image() != null) {
         int x = (Device.width - Logo.image().getWidth()) / 2;
         g.drawImage(Logo.image(), x, 20, 20);
      }

      Ui.drawPanel(8, Device.height - 102 - this.selected, Device.width - 16, 69, g);
      // centre the wrapped message lines vertically
      int y = Device.height - 35 - 50 - (this.labels.length >> 1) * Fonts.normal.lineHeight();

      for(int line = 0; line < this.labels.length; ++line) {
         Fonts.normal.drawString(g, this.labels[line], Device.centerX, y - this.selected, 2);
         y += Fonts.normal.lineHeight();
      }

      this.items.paint(g);
      super.paint(g);
   }

   @Override
   public final void onKey(int key) {
      this.items.keyPressed(key);
      super.onKey(key);
   }

   @Override
   public final void onEnter() {
      this.items.reset();
      // The list activates on entry only if a touch pointer is already down inside its bounds.
      if(Device.touchEnabled && Device.pointerActive && Device.pointerIn(this.items.x, this.items.y, this.items.width, this.items.height)) {
         this.items.activate();
      }

      super.onEnter();
   }
}
