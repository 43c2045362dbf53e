package game;

final class Launcher implements Action {

    public static int done = 0;

    @Override
    public void run() {
        try {
            int version = 30;
            try {
                // Falls back to 30 when the setting is missing or not a number, since any parse
                // failure is swallowed.
                version = Integer.parseInt(InputDialog.instance.textField.getText());
            } catch (Exception ex) {
                // default
            }
            FrameState.power = version;

            int mode = Game.mode;
            // Only modes 6 and 8 open the dialog; every other mode stores the power and sets
            // done to 1.
            if (mode == 6 || mode == 8) {

                InputDialog.instance.show(
                        "L\u1ef1c b\u1eafn 2",
                        new SettingsLoader(), new CancelAction(), 1
                );
                InputDialog.instance.textField.setText(String.valueOf(FrameState.secondPower));
                // The dialog is the current screen after the show call.
                Screens.current = InputDialog.instance;
            } else {
                Settings.apply();
                done = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
