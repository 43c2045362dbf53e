package game;

final class NameLengthTask implements Task {
    @Override
    public final void run() {
        // Names of four or more characters are saved; a three-character name shows the too-short
        // error.
        int lengthRequired = 4;

        if (InputDialog.instance.nameBox.getText().length() < lengthRequired) {
            Dialogs.showMessage(Text.nameTooShort());
        } else {
            new NameSubmitAction().run();
            Dialogs.showMessage(Text.nameSaved());
        }
    }
}
