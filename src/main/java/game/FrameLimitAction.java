package game;

/**
 * OK of the frame-count dialogs: the typed number becomes the max frame count (-1 draws the full
 * map) or, for the second dialog, the frame count for drawing numbers; then the options are stored.
 * A text that is not a number keeps the old value.
 */
final class FrameLimitAction implements Action {
    private final boolean second;

    /** The first dialog's OK: the max frame count. */
    FrameLimitAction() {
        this(false);
    }

    FrameLimitAction(boolean second) {
        this.second = second;
    }

    public final void run() {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12. A non-number skips both the
            // store and apply.
            int value = Integer.parseInt(InputDialog.instance.textField.getText().trim());
            if (second) {
                Settings.frameDigits = value;
            } else {
                Settings.maxFrames = value;
            }
            // apply runs only after a successful parse.
            Settings.apply();
        } catch (NumberFormatException e) {
        }
    }
}
