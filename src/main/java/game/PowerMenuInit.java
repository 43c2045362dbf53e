package game;

// Opens the shooting-force input, prefilled with the current power value
final class PowerMenuInit implements Action {
    @Override
    public final void execute() {
        // Any failure here is printed and swallowed, leaving Canvas.powerLevel unchanged when
        // addOption or setLabel throws.
        try {
            Canvas.powerPanel.addOption("L\u1ef1c b\u1eafn", new PowerLevelAction(), new PowerResetAction(), 1);
            Canvas.powerPanel.textBox.setLabel(String.valueOf(FrameState.power));
            Canvas.powerLevel = Canvas.powerPanel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
