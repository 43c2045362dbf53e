package game;

final class FrameMenuCommand implements Action {
    @Override
    public final void run() {
        InputDialog.instance.show(
                "Số frame 2(số frame để vẽ số)",
                new FrameLabel(),
                new FrameValue(),
                1);
        // Fills the field with the current frame count for drawing numbers.
        InputDialog.instance.textField.setText(String.valueOf(Settings.frameDigits));
        // Makes the dialog the current screen.
        Screens.current = InputDialog.instance;
    }
}
