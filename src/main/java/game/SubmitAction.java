/*
 * Passes non-blank text from the shared input dialog to the game controller and echoes it, under
 * the owner label, into the home screen.
 */
package game;

final class SubmitAction
        implements Action {
    private HomeScreen screen;

    SubmitAction(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        String s;

        // Only submit when idle and the input field holds non-blank text
        if (this.screen.chatState == 0
                && !(s = InputDialog.instance.textField.getText())
                        .trim().equals("")) {
            // Cleared before submitting, so a second run sees blank text and skips.
            InputDialog.instance.textField.setText("");
            GameController.getInstance().submit(s);
            this.screen.addEntry(Texts.ownerLabel(), s);
            this.screen.refresh();
        }

    }
}
