package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The MIDlet's main canvas: holds the screen size and the frame count, runs the tick loop
 * (update, then paint the current screen and its overlays) and hands keys and pointer events
 * to the current screen.
 */
public class Config extends Canvas implements Runnable {
	public static Config shared;
	public static int screenWidth = 240;
	public static int screenHeight = 320;
	public static int centerX = 120;
	public static int frameCount;
	/** Whether the device has a touch screen (pointer events). */
	public static boolean touch;

	public Config() {
		// shared is set before the loop starts. The loop runs only while shared is this, so a
		// newer Config ends the older loop.
		shared = this;
		setFullScreenMode(true);
		// The touch flag and Settings.touchScreen get the same value.
		touch = Settings.touchScreen = hasPointerEvents();
		// resize ignores a zero or negative size. Then 240x320 and centerX 120 stay in force.
		resize(getWidth(), getHeight());
		start();
	}

	private static void resize(int width, int height) {
		if (width > 0 && height > 0) {
			screenWidth = width;
			screenHeight = height;
			centerX = width / 2;
			// Other names under which callers read the screen size.
			ScreenSize.width = Device.width = width;
			ScreenSize.height = Device.height = height;
			GameScreen.centerX = ScreenSize.centerX = Device.centerX = centerX;
			// Compact when the height is under 240, for example a 320x200 screen.
			GameScreen.compactLayout = height < 240;
			InputCopy.screenWidth = InputCopy.BASE_OFFSET = width;
			InputCopy.screenHeight = InputCopy.displayHeight = height;
			Settings.screenWidth = width;
			Registry.screenHeight = height;
			Settings.screenHeight = height;
			GameState.width = width;
			GameState.height = height;
		}
	}

	public void run() {
		while (shared == this) {
			long start = System.currentTimeMillis();
			frameCount++;
			try {
				// Only RuntimeExceptions from update are caught; the frame is still painted.
				Screens.update();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			repaint();
			serviceRepaints();
			// Aims at 50 ms per tick with a sleep of at least 5 ms. A 30 ms tick sleeps 20 ms; a
			// 48 ms or longer tick sleeps 5 ms.
			long wait = 50 - (System.currentTimeMillis() - start);
			try {
				// An interrupt is ignored and the loop goes on.
				Thread.sleep(wait > 5 ? wait : 5);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void sizeChanged(int w, int h) {
		resize(w, h);
	}

	protected void paint(Graphics g) {
		// The size is re-read on every paint, so the black fill covers the current canvas size.
		resize(getWidth(), getHeight());
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		Screens.paint(g);
	}

	protected void keyPressed(int key) {
		Screens.keyPressed(key);
	}

	protected void keyReleased(int key) {
		Screens.keyReleased(key);
	}

	protected void pointerPressed(int x, int y) {
		Screens.pointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y) {
		Screens.pointerDragged(x, y);
	}

	protected void pointerReleased(int x, int y) {
		Screens.pointerReleased(x, y);
	}

	/** Draws the current screen again (the server list changed under it). */
	public static void refresh() {
		// Does nothing before the first Config exists.
		if (shared != null) {
			shared.repaint();
		}
	}

	private Thread loop;

	/** Starts the tick loop unless it is running already. */
	public final void start() {
		// Starts a thread only when there is none yet or the previous one has ended.
		if (loop == null || !loop.isAlive()) {
			loop = new Thread(this);
			loop.start();
		}
	}

	/** The device's platform name, noted before the server list is fetched. */
	public static String platform;

	public static void setPlatform(String platform) {
		Config.platform = platform;
	}

	/** A mode number that ModeSelector sets. */
	public static int mode;
}
