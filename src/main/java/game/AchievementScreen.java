package game;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Achievement screen whose fields are only read in paint, so they must be set before it is shown.
 */
public final class AchievementScreen extends BaseScreen implements EventListener {
   /**
    * Message id that register() binds to the shared instance; update(PacketWriter) then fills the
    * fields from it.
    */
   static final byte ACHIEVEMENTS = 110;
   public static AchievementScreen instance;
   public long bonusBase;
   public int bonusPercent;
   public long rangeFrom;
   public long rangeTo;
   public int unlockedCount;
   public int totalCount;
   public int money;
   public String label;
   public Image logo;

   public AchievementScreen() {
      // BackAction keeps the screen that is current when it is made, so start() replaces this
      // binding once the page is opened.
      rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
   }

   @Override
   public final void paint(Graphics graphics) {
      Backdrop.paint(graphics);
      Fonts.title.drawString(graphics, "THÀNH TÍCH", Config.screenWidth / 2, 10, 3);
      // The heading uses the game state's label; this.label is the bracketed text drawn further
      // down.
      String name = TerrainMidlet.gameState.label;
      if (this.logo != null) {
         // The logo sits 20 px left of where the centred name starts, so it moves with the name's
         // width.
         graphics.drawImage(this.logo, ScreenSize.width / 2 - Fonts.normal.stringWidth(name) / 2 - 20, 41, 0);
      }

      Fonts.normal.drawString(graphics, name, ScreenSize.width / 2, 40, 2);
      graphics.drawImage(Images.get("/coin.png"), Config.screenWidth / 2 - 20, 60, 0);
      Fonts.normal.drawString(graphics, String.valueOf(this.money), ScreenSize.width / 2 + 3, 62, 0);
      Fonts.normal.drawString(graphics, "(" + this.label + ")", ScreenSize.width / 2, 80, 2);
      // Shows the range as rangeFrom plus the first suffix, a dash, then rangeTo plus the second
      // suffix.
      Fonts.bold.drawString(graphics, this.rangeFrom + Texts.coinSuffix() + " - " + this.rangeTo + Texts.coinSuffix(), ScreenSize.width / 2, 100, 2);
      GameState player = TerrainMidlet.gameState;
      // a "+" sign is only shown when the combined bonus is not negative
      Fonts.normal.drawString(graphics, "Level " + player.level + (this.bonusBase + this.bonusPercent < 0L ? " " : " +") + this.bonusPercent + "%", ScreenSize.width / 2, 120, 2);
      // level progress bar: border, background, then the filled part
      graphics.setColor(1521982);
      graphics.fillRect(ScreenSize.width / 2 - 50, 145, 102, 17);
      graphics.setColor(2378093);
      graphics.fillRect(ScreenSize.width / 2 - 50 + 1, 146, 100, 15);
      graphics.setColor(16767817);
      // The fill width is the completion percent in pixels inside the 100 px track, at most 100.
      graphics.fillRect(Config.screenWidth / 2 - 50 + 1, 146, Math.min(player.completion, 100), 15);
      Fonts.normal.drawString(graphics, this.unlockedCount + "/" + this.totalCount, ScreenSize.width / 2, 145, 2);
      // The base paint runs last so its command bar is drawn over the achievement content.
      super.paint(graphics);
   }

   /**
    * Nothing animates here; every value comes from message 110.
    */
   @Override
   public final void update() {
   }

   @Override
   public final void reset() {
      super.reset();
   }

   static void register() {
      instance = new AchievementScreen();
      Network.register(ACHIEVEMENTS, instance);
   }

   /** Asks the server for the achievements and shows the page (AchievementAction). */
   public final void start() {
      // The request goes out before the page shows, so paint uses the last reply's values until
      // the new one arrives.
      GameController.getInstance().requestAchievements();
      // The back key returns to the screen the page is opened from.
      rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
      Screens.show(this);
   }

   /** Message 110: long bonusBase, int bonusPercent, long rangeFrom, long rangeTo, int unlocked, int total, int money, UTF label. */
   public final void update(PacketWriter p) {
      try {
         // Fields are read in wire order; a read that fails leaves earlier fields updated and
         // later ones unchanged.
         DataInputStream in = p.getInput();
         bonusBase = in.readLong();
         bonusPercent = in.readInt();
         rangeFrom = in.readLong();
         rangeTo = in.readLong();
         unlockedCount = in.readInt();
         totalCount = in.readInt();
         money = in.readInt();
         label = in.readUTF();
      } catch (IOException e) {
         // A short or broken message is only logged; the screen keeps drawing whatever was read.
         e.printStackTrace();
      }
   }
}
