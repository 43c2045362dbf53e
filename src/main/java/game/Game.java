package game;

/**
 * The game facade: the game mode chosen in the lobby (4, 6, 8 ...), read by the menus and the
 * match (Launcher, OptionsMenu, Board).
 */
public final class Game {
    public static int mode;
    static Game instance = new Game();

    public static Game getInstance() {
        if (instance == null) {
            instance = new Game();
        }
        return instance;
    }

    public void setMode(int mode) {
        Game.mode = mode;
    }

    /** Whether the platform opens a link while the game keeps running (PlatformLauncher's form). */
    public static boolean canOpenUrl;

    /** Back to the game (ContinueCommand): the menu over it has closed; its music plays again. */
    public void resume() {
        TerrainMidlet.playMusic();
    }

    /** The game is over (OptionsFinishTask): it ends as Engine.resetGame ends it. */
    public void finish() {
        Engine.resetGame();
    }

    /* Other names under which callers reach the game and the engine (core). */
    /** The main canvas, whose tick loop is the game timer (Config sets it). */
    static Config timer;
    /** Config.screenHeight (Config.resize sets both). */
    static int offset = 320;
    /** The action left pending by the current popup; Engine.runAction runs it, the clear tasks drop it. */
    static Action pending;

    static Game current() {
        return getInstance();
    }

    static Game instance() {
        return getInstance();
    }

    /** Makes the main canvas current (Engine.start). */
    void start() {
        Engine.start();
    }

    /** One step of the running game (Engine.update). */
    void update() {
        Engine.update();
    }

    static void initGame() {
        Engine.init();
    }

    static BaseScreen getScreen() {
        return Screens.current;
    }

    static boolean isActive() {
        return TerrainMidlet.gameState.active;
    }

    static void show(String text, Action then) {
        Dialogs.prompt(text, then);
    }

    /** Other names under which callers open the three-choice form and end the game. */
    static final Game form = instance;

    static void show(String text, NamedBinding left, NamedBinding center, NamedBinding right) {
        Dialogs.show(text, left, center, right);
    }

    static void close() {
        TerrainMidlet.quit();
    }

    /** The menu screen (Menu.screen), as SceneMenuTask reaches it. */
    static Menu getMenu() {
        return Menu.screen;
    }

    /** Config.screenWidth and Config.screenHeight (SpriteTask). */
    static int getWidth() {
        return Config.screenWidth;
    }

    static int getHeight() {
        return Config.screenHeight;
    }

    /** Other name of setMode (SceneSixCommand, SceneEightCommand). */
    public void setScene(int mode) {
        setMode(mode);
    }

    /** The request facade under the name GameTick calls (GameController). */
    static GameController run() {
        return GameController.getInstance();
    }

    /** Other name under which callers reach the input dialog (Launcher). */
    static final InputDialog result = InputDialog.instance;

	/** The session (GameState.session) under the name the shop's purchase dialog reads. */
	static final Session session = GameState.session;

	/** The request facade (GameController) under the name OpenBoxAction calls. */
	static GameController get() {
		return GameController.getInstance();
	}

    // Other names under which battle overlays read the screen size and the
    // frame count (Config sets them with its own) and the overlay list (Screens.end).
    static int width = 240;
    static int height = 320;
    static int tick;
    final java.util.Vector effects = Screens.end;
}
