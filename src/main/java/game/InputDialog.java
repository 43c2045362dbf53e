package game;

import javax.microedition.lcdui.Graphics;

public final class InputDialog extends BaseCanvas {
   /** The input dialog that callers open with show(). */
   public static final InputDialog instance = new InputDialog();
   public ItemList items;
   /** The text field, as callers name it (the same object as items). */
   public ItemList textField;
   private NamedBinding backCommand;
   private NamedBinding okCommand;
   private String[] labels;
   private Action firstImage;
   private Action secondImage;
   /**
    * Despite its name, this holds a vertical shift: 15 pixels on touch devices, 0 otherwise. It
    * raises the list, panel and message lines together.
    */
   private int selected = 0;

   public InputDialog() {
      this.selected = Device.touchEnabled ? 15 : 0;
      this.items = new ItemList();
      this.items.x = 20;
      // The list sits 48 pixels above a bottom bar, moved up by the touch shift.
      this.items.y = Device.height - Ui.barHeight - 48 - this.selected;
      this.items.width = Device.width - 40;
      this.items.height = Ui.barHeight + 2;
      this.items.visible = true;
      this.contentOffset = this.items.offset;
      this.textField = this.items;
      // The first dialog made is InputDialog.instance.
      if (Settings.record == null) {
         Settings.record = this.items;
      }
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
      // The soft keys close the dialog, then run the command's action.
      this.rightKey = button(this.backCommand.label, this.backCommand.action);
      this.leftKey = button(this.okCommand.label, this.okCommand.action);
   }

   /** Opens the dialog over the current screen: text, OK action, back action, field mode. */
   public final void show(String text, Action first, Action second, int mode) {
      // The shared instance is built when the class loads, which can be before the screen size is
      // known: the field is placed for the screen it opens on.
      this.items.y = Device.height - Ui.barHeight - 48 - this.selected;
      this.items.width = Device.width - 40;
      addEntry(text, first, second, mode);
      open();
   }

   @Override
   public final void paint(Graphics g) {
      // The screen the dialog was opened over stays drawn below it.
      if(this.under != null) {
         this.under.paint(g);
      }

      if(Images.get("/logo.png") != null) {
         int x = (Device.width - Images.get("/logo.png").getWidth()) / 2;
         g.drawImage(Images.get("/logo.png"), x, 20, 20);
      }

      // The captcha dialog shows the picture the server sent, above the panel.
      if(CaptchaHandler.captchaForm == this && CaptchaHandler.getCaptchaImage() != null) {
         g.drawImage(CaptchaHandler.getCaptchaImage(), Config.centerX, Config.screenHeight - 104 - this.selected, 33);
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
