package game;

final class FrameMenuCommand implements Command {
    @Override
    public final void execute() {
        Screens.menu.addItem(
                "Số frame 2(số frame để vẽ số)",
                new FrameLabel(),
                new FrameValue(),
                1);
        // Shows the current frame setting as the new item's value text.
        Screens.menu.valueLabel.setText(String.valueOf(FrameSettings.value));
        // Keeps the menu that now holds the frame item for later use.
        Screens.frameItems = Screens.menu;
    }
}
