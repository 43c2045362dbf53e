package game;

/**
 * The game facade: the game mode chosen in the lobby (4, 6, 8 ...), read by the menus and the
 * match (Launcher, OptionsMenu, Board).
 */
public final class Game {
    public static int mode;
    /**
     * Created eagerly. getInstance builds a new one only if instance has been set to null.
     */
    static Game instance = new Game();

    public static Game getInstance() {
        if (instance == null) {
            instance = new Game();
        }
        return instance;
    }

    public void setMode(int mode) {
        // mode is static, so setting it through any instance changes it for every reader.
        Game.mode = mode;
    }

    /** Whether the platform opens a link while the game keeps running (PlatformLauncher's form). */
    public static boolean canOpenUrl;

    /** Back to the game (ContinueCommand): the menu over it has closed; its music plays again. */
    public void resume() {
        // Only restarts the music. No other state is restored here.
        TerrainMidlet.playMusic();
    }

    /** The game is over (OptionsFinishTask): it ends as Engine.resetGame ends it. */
    public void finish() {
        Engine.resetGame();
    }

    /** The action left pending by the current popup; Engine.runAction runs it, the clear tasks drop it. */
    static Action pending;
}
