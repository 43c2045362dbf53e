package game;

/**
 * The menu entry holding the achievement screen that run() starts.
 */
final class AchievementAction implements Action {

    private AchievementScreen screen;

    AchievementAction(AchievementScreen screen) {
        this.screen = screen;
    }

    /**
     * Selecting this entry only starts the achievement screen it was given.
     */
    @Override
    public final void run() {
        screen.start();
    }
}
