package game;

// Opens the shooting-force input, prefilled with the current power value
final class PowerMenuInit implements Action {
    @Override
    public final void run() {
        // Any failure here is printed and swallowed, leaving the current screen unchanged when
        // show or setText throws.
        try {
            InputDialog.instance.show("L\u1ef1c b\u1eafn", new Launcher(), new CancelAction(), 1);
            InputDialog.instance.textField.setText(String.valueOf(FrameState.power));
            Screens.current = InputDialog.instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
