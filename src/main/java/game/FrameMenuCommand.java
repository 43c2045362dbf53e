package game;

final class FrameMenuCommand implements Command {
    @Override
    public final void run() {
        InputDialog.instance.show(
                "Số frame 2(số frame để vẽ số)",
                new FrameLabel(),
                new FrameValue(),
                1);
        // Shows the current frame setting as the new item's value text.
        InputDialog.instance.textField.setText(String.valueOf(Settings.frameDigits));
        // Keeps the menu that now holds the frame item for later use.
        Screens.current = InputDialog.instance;
    }
}
