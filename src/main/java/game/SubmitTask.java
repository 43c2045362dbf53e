/*
 * Checks a name form: an empty name shows a message, an empty password opens an OK dialog,
 * otherwise the shared input dialog shows a submit prompt with confirm and cancel actions.
 */
package game;

final class SubmitTask implements Action {
    private NameForm form;

    SubmitTask(NameForm form) {
        this.form = form;
    }

    @Override
    public final void run() {

        String nameText = form.nameField.getText();
        // Trimming happens before the empty check, so a name of only spaces counts as missing.
        nameText = nameText.toLowerCase().trim();

        String confirm = form.passwordField.getText();

        if (nameText.equals("")) {
            Dialogs.showMessage(Texts.nameMissing());
        } else if (confirm.equals("")) {
            Dialogs.show(Texts.passwordMissing(), null, new NamedBinding("OK", new ConfirmAction(form)), null);
        } else {
            InputDialog.instance.show(Texts.submitPrompt(),
                    new RegisterConfirmAction(form), new CancelAction(), 2);

        }
    }

}
