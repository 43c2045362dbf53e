package game;

/** Task that adds a menu option labelled with the scene player's root entry. */
final class SceneMenuTask implements Action {

    private Scene scene;

    SceneMenuTask(Scene scene) {
        this.scene = scene;
    }

    /**
     * Adds the option to the game menu.
     */
    @Override
    public final void run() {
        // The label is read when the task runs, not when it is built, so it reflects the player's
        // root at that moment.
        Menu.screen.addOption(
                (byte) 1, (byte) 1, this.scene.player.getRoot().label);
    }

    /** The scene whose player's root entry labels the option. */
    static final class Scene {
        Player player;
    }

    interface Player {
        Root getRoot();
    }

    static final class Root {
        String label;
    }
}
