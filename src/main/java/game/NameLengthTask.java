/*
 * Submits the shared input dialog's text as a name only when it has at least four characters;
 * shorter text just shows a too-short message.
 */
package game;

final class NameLengthTask implements Action {
    @Override
    public final void run() {
        int lengthRequired = 4;

        if (InputDialog.instance.textField.getText().length() < lengthRequired) {
            Dialogs.showMessage(Texts.nameTooShort());
        } else {
            new NameSubmitAction().run();
            Dialogs.showMessage(Texts.nameSaved());
        }
    }
}
