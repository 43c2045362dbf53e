package game;

import javax.microedition.lcdui.Graphics;

public final class InputDialog extends BaseCanvas {
   /** The input dialog that callers open with show(). */
   public static final InputDialog instance = new InputDialog();
   public ItemList textField;
   private String[] labels;
   private Action firstImage;
   private Action secondImage;
   /**
    * Despite its name, this holds a vertical shift: 15 pixels on touch devices, 0 otherwise. It
    * raises the list, panel and message lines together.
    */
   private int selected = 0;

   public InputDialog() {
      this.selected = Config.touch ? 15 : 0;
      this.textField = new ItemList();
      this.textField.x = 20;
      // The list sits 48 pixels above a bottom bar, moved up by the touch shift.
      this.textField.y = Config.screenHeight - BaseScreen.barHeight - 48 - this.selected;
      this.textField.width = Config.screenWidth - 40;
      this.textField.height = BaseScreen.barHeight + 2;
      this.textField.visible = true;
      this.contentOffset = this.textField.offset;
   }

   /** Opens the dialog over the current screen: text, OK action, back action, field mode. */
   public final void show(String text, Action first, Action second, int mode) {
      this.textField.setText("");
      this.textField.setMode(mode);
      // Wrapped to the same width as the list, which keeps a 20-pixel margin on each side.
      this.labels = Fonts.normal.wrap(text, Config.screenWidth - 40);
      this.firstImage = first;
      this.secondImage = second;
      this.rightKey = button(Texts.backLabel(), this.secondImage);
      this.leftKey = button("OK", this.firstImage);
      open();
   }

   @Override
   public final void paint(Graphics g) {
      // The screen the dialog was opened over stays drawn below it.
      if(this.under != null) {
         this.under.paint(g);
      }

      if(Images.get("/logo.png") != null) {
         int x = (Config.screenWidth - Images.get("/logo.png").getWidth()) / 2;
         g.drawImage(Images.get("/logo.png"), x, 20, 20);
      }

      // The captcha dialog shows the picture the server sent, above the panel.
      if(CaptchaHandler.captchaForm == this && CaptchaHandler.getCaptchaImage() != null) {
         g.drawImage(CaptchaHandler.getCaptchaImage(), Config.centerX, Config.screenHeight - 104 - this.selected, 33);
      }

      BaseScreen.drawPanel(8, Config.screenHeight - 102 - this.selected, Config.screenWidth - 16, 69, g);
      // centre the wrapped message lines vertically
      int y = Config.screenHeight - 35 - 50 - (this.labels.length >> 1) * Fonts.normal.lineHeight();

      for(int line = 0; line < this.labels.length; ++line) {
         Fonts.normal.drawString(g, this.labels[line], Config.centerX, y - this.selected, 2);
         y += Fonts.normal.lineHeight();
      }

      this.textField.paint(g);
      super.paint(g);
   }

   @Override
   public final void onKey(int key) {
      this.textField.keyPressed(key);
      super.onKey(key);
   }

   @Override
   public final void onEnter() {
      this.textField.reset();
      // The list activates on entry only if a touch pointer is already down inside its bounds.
      if(Config.touch && Input.pointerDown && Input.contains(this.textField.x, this.textField.y, this.textField.width, this.textField.height)) {
         this.textField.activate();
      }

      super.onEnter();
   }
}
