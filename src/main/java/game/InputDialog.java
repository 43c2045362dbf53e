package game;

import javax.microedition.lcdui.Graphics;

public final class InputDialog extends BaseCanvas {
   /** The input dialog that callers open with show(). */
   public static final InputDialog instance = new InputDialog();
   /** The text field. */
   public TextInput textField;
   private NamedBinding backCommand;
   private NamedBinding okCommand;
   private String[] labels;
   private Action firstAction;
   private Action secondAction;
   /**
    * A vertical shift: 15 pixels on touch devices, 0 otherwise. It raises the field, panel and
    * message lines together.
    */
   private int shift = 0;

   public InputDialog() {
      // The shift is fixed when the dialog is built; a later change to Config.touch does not move
      // it.
      this.shift = Config.touch ? 15 : 0;
      this.textField = new TextInput();
      this.textField.x = 20;
      // The field sits 48 pixels above a bottom bar, moved up by the touch shift.
      this.textField.y = Device.height - BaseScreen.barHeight - 48 - this.shift;
      this.textField.width = Device.width - 40;
      this.textField.height = BaseScreen.barHeight + 2;
      this.textField.visible = true;
      this.contentOffset = this.textField.offset;
      // The first dialog made is InputDialog.instance.
      if (Settings.textField == null) {
         Settings.textField = this.textField;
      }
   }

   public final void addEntry(String text, Action first, Action second, int mode) {
      // Every opening starts with an empty field.
      this.textField.setText("");
      this.textField.setMode(mode);
      // Wrapped to the same width as the field, which keeps a 20-pixel margin on each side.
      this.labels = Fonts.normal.wrap(text, Device.width - 40);
      this.firstAction = first;
      this.secondAction = second;
      this.backCommand = new NamedBinding(Texts.backLabel(), this.secondAction);
      this.okCommand = new NamedBinding("OK", this.firstAction);
      // The soft keys close the dialog, then run the command's action.
      this.rightKey = button(this.backCommand.label, this.backCommand.action);
      // OK is on the left soft key and Back on the right.
      this.leftKey = button(this.okCommand.label, this.okCommand.action);
   }

   /** Opens the dialog over the current screen: text, OK action, back action, field mode. */
   public final void show(String text, Action first, Action second, int mode) {
      // The shared instance is built when the class loads, which can be before the screen size is
      // known: the field is placed for the screen it opens on.
      this.textField.y = Device.height - BaseScreen.barHeight - 48 - this.shift;
      this.textField.width = Device.width - 40;
      addEntry(text, first, second, mode);
      // The labels and keys are set before open, so the first paint already has them.
      open();
   }

   @Override
   public final void paint(Graphics g) {
      // The screen the dialog was opened over stays drawn below it.
      if(this.under != null) {
         this.under.paint(g);
      }

      // The logo comes from the image cache, so the repeated get calls load it once; without a
      // logo nothing is drawn.
      if(Images.get("/logo.png") != null) {
         int x = (Device.width - Images.get("/logo.png").getWidth()) / 2;
         g.drawImage(Images.get("/logo.png"), x, 20, 20);
      }

      // The captcha dialog shows the picture the server sent, above the panel.
      if(CaptchaHandler.captchaForm == this && CaptchaHandler.getCaptchaImage() != null) {
         // Anchor 33 is HCENTER|BOTTOM: the picture ends 104 pixels above the bottom, 2 pixels
         // above the panel.
         g.drawImage(CaptchaHandler.getCaptchaImage(), Config.centerX, Config.screenHeight - 104 - this.shift, 33);
      }

      // The panel spans from height - 102 to height - 33, which is 69 pixels.
      BaseScreen.drawPanel(8, Device.height - 102 - this.shift, Device.width - 16, 69, g);
      // centre the wrapped message lines vertically
      int y = Device.height - 35 - 50 - (this.labels.length >> 1) * Fonts.normal.lineHeight();

      for(int line = 0; line < this.labels.length; ++line) {
         Fonts.normal.drawString(g, this.labels[line], Device.centerX, y - this.shift, 2);
         y += Fonts.normal.lineHeight();
      }

      this.textField.paint(g);
      super.paint(g);
   }

   @Override
   public final void onKey(int key) {
      // The field sees the key before the base class handles the soft keys.
      this.textField.keyPressed(key);
      super.onKey(key);
   }

   @Override
   public final void onEnter() {
      // The field is reset first, so an activation below is not undone.
      this.textField.reset();
      // The field activates on entry only if a touch pointer is already down inside its bounds.
      if(Config.touch && Device.pointerActive && Input.contains(this.textField.x, this.textField.y, this.textField.width, this.textField.height)) {
         this.textField.activate();
      }

      super.onEnter();
   }
}
