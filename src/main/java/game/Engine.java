package game;

import javax.microedition.lcdui.Display;

/**
 * The game engine facade: starts the main canvas and the running screen, keeps the stored speed
 * setting, and steps, repaints and flushes the running game.
 */
public final class Engine {
	/** The speed setting when none is stored (what GameUtil.loadByte gives for a missing record). */
	public static final int defaultSpeed = -1;
	/**
	 * The slots in which the input dialog's callers note the dialog they opened (Launch, StartupTask,
	 * Bootstrap, EngineStartTask, Closer).
	 */
	public static InputDialog current = InputDialog.instance;
	public static InputDialog mode;
	public static InputDialog state;
	public static InputDialog saved;
	public static InputDialog settings;
	/** The level that the local player's first slot stands for (ConditionalTask). */
	public static int levelOffset;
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

	/** Shows the value in a prompt whose OK runs the action (SpriteTask). */
	public static void show(int value, Action then) {
		Dialogs.prompt(String.valueOf(value), then);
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
		Action action = Game.pending;
		Game.pending = null;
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
		Screens.overlays.removeAllElements();
		if (Screen.current != null) {
			Screen.current.titleItem.action.run();
		}
	}
}
