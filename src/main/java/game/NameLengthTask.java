package game;

final class NameLengthTask implements Task {
    @Override
    public final void run() {
        // Names of four or more characters are saved; a three-character name shows the too-short
        // error.
        int lengthRequired = 4;

        if (Display.screen.textField.getText().length() < lengthRequired) {
            Display.showError(Texts.nameTooShort());
        } else {
            new NameSubmitAction().run();
            Display.showMessage(Texts.nameSaved());
        }
    }
}
