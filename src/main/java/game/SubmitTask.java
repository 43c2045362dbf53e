package game;

final class SubmitTask implements Task {
    private NameForm screen;

    SubmitTask(NameForm screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        NameForm form = screen;

        String nameText = form.nameField.getText();
        // Lower-casing then trimming means a name of only spaces counts as empty and shows the
        // name-required error.
        nameText = nameText.toLowerCase().trim();

        String confirm = form.passwordField.getText();

        if (nameText.equals("")) {
            Dialogs.showMessage(Texts.nameMissing());
        } else if (confirm.equals("")) {
            Dialogs.show(Texts.passwordMissing(), null, new NamedBinding("OK", new ConfirmAction(form)), null);
        } else {
            InputDialog.instance.show(Texts.submitPrompt(),
                    new ResponseHandler(form), new NameFormSettings(), 2);
        }
    }

}
