/*
 * Handles the retype step of password entry: empty input reopens a prompt, and otherwise the
 * retyped text is checked against the first entry before submitting.
 */
package game;

final class PasswordRetypeAction
implements Action {
    private final String[] args;

    /**
     * The array is stored by reference and needs at least three slots, since slot 2 is written
     * here.
     */
    PasswordRetypeAction(String[] args) {
        this.args = args;
    }

    @Override
    public final void run() {
        if (InputDialog.instance.textField.getText()
                .equals("")) {
            Dialogs.prompt(Texts.emptyInput(),
                    new ConfirmAction());
        } else {
            // The entered text is kept in args[2] and must match args[1] before submitting
            args[2] = InputDialog.instance.textField.getText();
            if (args[2].equals(args[1])) {
                GameController.getInstance().submit(args[0], args[1]);
                // The dialog closes only after a successful submit; on a mismatch it is not
                // closed.
                Dialogs.close();
                Dialogs.showMessage(Texts.success());
            } else {
                Dialogs.showMessage(Texts.mismatch());
            }
        }
    }
}
