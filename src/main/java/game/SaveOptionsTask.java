/*
 * Action that saves through the shared OptionsStore instance, then switches display to the screen
 * held by its host.
 */
package game;

final class SaveOptionsTask
        implements Action {
    private OptionsHost host;
    private final Options options;

    SaveOptionsTask(OptionsHost host, Options options) {
        this.host = host;
        this.options = options;
    }

    @Override
    public final void run() {
        OptionsStore.getInstance().save();
        Screens.show(
                host.screen);
    }
}
