package game;

final class Refresh implements Task {

    private Settings settings;

    Refresh(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        // Resets the profile to its default, discarding whatever value was set before this task
        // ran.
        settings.profile.value = settings.profile.defaultValue;
    }
}
