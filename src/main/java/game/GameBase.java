package game;

import javax.microedition.lcdui.Graphics;

/**
 * A screen drawn as a panel that slides horizontally: each tick eases translateX toward targetX.
 * openOver(previous) opens it over the previous screen, activate() makes it current.
 */
public class GameBase extends BaseScreen {
	public GameBase previous;
	public int translateX;
	public int targetX;

	/** Config's tick: runs tick(). */
	public void update() {
		tick();
	}

	/** One frame of the screen; the base only slides the panel. */
	public void tick() {
		animate();
	}

	/** Moves translateX half of the way to targetX, at least one pixel. */
	public final void animate() {
		if (translateX != targetX) {
			// Integer division truncates toward zero, so the step keeps the sign of the distance.
			// From -240 to 0 the values run -120, -60, -30 and so on.
			int step = (targetX - translateX) / 2;
			// When one pixel is left the half step is 0, so one pixel is moved instead and the
			// slide ends exactly on targetX.
			translateX += step != 0 ? step : targetX > translateX ? 1 : -1;
		}
	}

	/** Makes this screen current. */
	public void activate() {
		Screens.show(this);
	}

	/** Opens this screen over the given one, which it returns to. */
	public void openOver(GameBase from) {
		// Set before activate, so the screen is already linked back when it becomes current.
		previous = from;
		activate();
	}

	/** Draws the title bar at the top of the screen. */
	public void drawStatusBar(Graphics g) {
		g.setColor(0x202020);
		g.fillRect(0, 0, Config.screenWidth, headerHeight);
		Fonts.title.drawString(g, Screens.title, Config.centerX, 2, 2);
	}

	/** Draws the soft-key bar at the bottom of the screen. */
	public void drawFooter(Graphics g) {
		drawSoftKeys(g);
	}

	/**
	 * Draws a panel (scale << 5) + 56 wide and height high, centred horizontally with its top at
	 * y, and the title in its header.
	 */
	public static void drawPanel(Graphics g, int y, int scale, int height, String title) {
		// Scale 2 gives 64 + 56 = 120 pixels; halving the free width centres it.
		int width = (scale << 5) + 56;
		int x = (Config.screenWidth - width) / 2;
		g.setColor(0x103050);
		g.fillRect(x, y, width, height);
		g.setColor(0x80a0c0);
		g.drawRect(x, y, width - 1, height - 1);
		g.drawLine(x, y + headerHeight, x + width - 1, y + headerHeight);
		Fonts.title.drawString(g, title, x + width / 2, y + 2, 2);
	}
}
