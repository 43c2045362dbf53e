package game;

/** A task that activates one of two screens depending on a settings flag. */
final class MenuToggleTask implements Action {

    /**
     * Shows the input screen when the flag is off, otherwise the settings screen.
     */
    @Override
    public final void run() {
        // Only Settings.enabled decides the choice; exactly one of the two screens is shown.
        if (!Settings.enabled) {
            InputDialog.instance.show();
        } else {
            Settings.instance.show();
        }
    }
}
