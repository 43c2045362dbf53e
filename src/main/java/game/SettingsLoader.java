package game;

// Reads the entered number, falling back to 30 when it cannot be parsed
final class SettingsLoader implements Action {
    @Override
    public final void run() {
        int timeout = 30;
        // Empty or non-numeric text keeps the default of 30; negative numbers are accepted
        // unchanged.
        try {
            timeout = Integer.parseInt(InputDialog.instance.textField.getText());
        } catch (Exception ex) {
            // ignore
        }
        FrameState.secondPower = timeout;
        Launcher.done = 1;
        Settings.apply();
    }
}
