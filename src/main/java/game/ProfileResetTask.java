/*
 * Resets the settings' profile value to its default value each time this action runs.
 */
package game;

final class ProfileResetTask implements Action {

    private Settings settings;

    ProfileResetTask(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        settings.profile.value = settings.profile.defaultValue;
    }
}
