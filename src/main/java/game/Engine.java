package game;

import javax.microedition.lcdui.Display;

/**
 * The game engine facade: starts the main canvas and the running screen, keeps the stored speed
 * setting, and steps, repaints and flushes the running game.
 */
public final class Engine {
	/** The speed setting when none is stored (what GameUtil.loadByte gives for a missing record). */
	public static final int defaults = -1;
	/** A mode number that ModeSelector sets. */
	public static int mode;
	/** The action left pending by the current popup; the clear tasks drop it. */
	public static Action pending;
	/** The level that the local player's first slot stands for (ConditionalTask). */
	public static int levelOffset;
	/** How many modes there are (ModeInitializer). */
	public static int modeCount;
	/** The last kind, level and label chosen (KindSelectCommand). */
	public static byte selectedKind;
	public static byte selectedLevel;
	public static String selectedLabel;
	/** Whether a cleared pending action also closes the open popup. */
	public static boolean enabled = true;

	/** Loads the stored speed setting. */
	public static void init() {
		init(GameUtil.loadByte("speed"));
	}

	public static void init(int speed) {
		TerrainMidlet.speed = speed;
	}

	/** Writes the speed setting to its record. */
	public static void save() {
		GameUtil.writeByteRecord("speed", TerrainMidlet.speed);
	}

	/** Makes the main canvas the MIDlet's current displayable. */
	public static void start() {
		Display.getDisplay(TerrainMidlet.instance).setCurrent(TerrainMidlet.config);
	}

	/** Shows the screen on the main canvas. */
	public static void start(BaseScreen screen) {
		Screens.show(screen);
		start();
	}

	/** One step of the current screen and its overlays. */
	public static void update() {
		Screens.update();
	}

	/** Paints the main canvas now. */
	public static void sync() {
		TerrainMidlet.config.repaint();
		TerrainMidlet.config.serviceRepaints();
	}

	/** Sends the requests that were queued while the connection was not up. */
	public static void flush() {
		GameController.getInstance().flush();
	}

	/** Runs the pending action once (the next tick after it was left) and clears it. */
	public static void runAction() {
		Action action = pending;
		pending = null;
		if (action != null) {
			action.run();
		}
	}

	/**
	 * Ends the running game (ResetGameCommand, ResetHandler, PlatformLinkCommand before a link):
	 * the queued requests and the connection go, the overlays too, and the title screen shows.
	 */
	public static void resetGame() {
		GameController.getInstance().connectionLost();
		Screens.end.removeAllElements();
		if (Screen.current != null) {
			Screen.current.titleItem.action.run();
		}
	}

	/** Keeps the level and label of a choice (KindSelectCommand). */
	public static void apply(byte level, String label) {
		selectedLevel = level;
		selectedLabel = label;
	}

	/** Notes the device's platform name on the main canvas (SessionOpenTask, Updater2). */
	public static void load(String platform) {
		Config.setPlatform(platform);
	}
}
