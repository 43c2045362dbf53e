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
      this.selected = Config.touch ? 15 : 0;
      this.items = new ItemList();
      this.items.x = 20;
      // The list sits 48 pixels above a bottom bar, moved up by the touch shift.
      this.items.y = Device.height - Ui.barHeight - 48 - this.selected;
      this.items.width = Device.width - 40;
      this.items.height = Ui.barHeight + 2;
      this.items.visible = true;
      this.contentOffset = this.items.offset;
      this.textField = this.inputField = this.nameBox = this.input = this.textBox = this.client = this.config = this.items;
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

      if(Logo.image() != null) {
         int x = (Device.width - Logo.image().getWidth()) / 2;
         g.drawImage(Logo.image(), x, 20, 20);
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
      if(Config.touch && Device.pointerActive && Input.contains(this.items.x, this.items.y, this.items.width, this.items.height)) {
         this.items.activate();
      }

      super.onEnter();
   }

   /** Other name of show() (BuyManyTask, GiftCodeTask, Launcher, ScheduledTask). */
   public final void showDialog(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other names of show() (Bootstrap, EngineStartTask, StartupTask). */
   public final void launch(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   public final void start(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   public final void configure(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other name of textField (LevelLauncher); the constructor sets both. */
   public ItemList input;

   /** Other name of addEntry() (CaptchaHandler sets its dialog up, then opens it). */
   public final void setup(String text, Action first, Action second, int mode) {
      addEntry(text, first, second, mode);
   }

   /** Other name of show() (SlotRunner, through Ui.prompt). */
   public final void open(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other name of show() (SubmitTask's next step). */
   public final void showNext(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other name of show() (ValueEditor, through Screens.editor). */
   public final void prompt(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other names of textField (PowerMenuInit, SettingsLoader, Launcher); the constructor sets them. */
   public ItemList textBox;
   public ItemList client;

   /** Other name of show() (PowerMenuInit, through InputDialog.instance). */
   public final void addOption(String text, Action first, Action second, int mode) {
      show(text, first, second, mode);
   }

   /** Other name of textField (ParseShortTask, through Shop.settings); the constructor sets it. */
   public ItemList config;

   /** Other names of textField (ArgsHandler, NameLengthTask). */
   public ItemList inputField;
   public ItemList nameBox;
}
