package game;

// Opens the shooting-force input, prefilled with the current power value
final class PowerMenuInit implements Action {
    @Override
    public final void run() {
        // Any failure here is printed and swallowed, leaving the current screen unchanged when
        // addOption or setLabel throws.
        try {
            InputDialog.instance.addOption("L\u1ef1c b\u1eafn", new PowerLevelAction(), new PowerResetAction(), 1);
            InputDialog.instance.textBox.setLabel(String.valueOf(FrameState.power));
            Screens.current = InputDialog.instance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
