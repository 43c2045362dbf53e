package game;

final class NameLengthTask implements Task {
    @Override
    public final void execute() {
        // Names of four or more characters are saved; a three-character name shows the too-short
        // error.
        int lengthRequired = 4;

        if (Display.screen.nameBox.getText().length() < lengthRequired) {
            Display.showError(Text.nameTooShort());
        } else {
            Display.showMessage(Text.nameSaved());
            Launcher.getMain().setItem(Display.screen.nameBox.getText());
        }
    }
}
