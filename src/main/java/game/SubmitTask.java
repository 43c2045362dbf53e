package game;

final class SubmitTask implements Task {
    private NameForm screen;

    SubmitTask(NameForm screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        NameForm form = screen;

        String nameText = form.nameBox.getText();
        // Lower-casing then trimming means a name of only spaces counts as empty and shows the
        // name-required error.
        nameText = nameText.toLowerCase().trim();

        String confirm = form.confirmBox.getText();

        if (nameText.equals("")) {
            Dialogs.showMessage(Text.nameRequired());
        } else if (confirm.equals("")) {
            Dialogs.show(Text.confirmRequired(), null, new NamedBinding("OK", new ConfirmAction(form)), null);
            // Back returns to the current display after the confirm prompt.
        } else {
            InputDialog.instance.showNext(Text.submitPrompt(),
                    new ResponseHandler(form), new NameFormSettings(), 2);

            // Back returns to the form screen once the submit prompt is shown.
        }
    }

}
