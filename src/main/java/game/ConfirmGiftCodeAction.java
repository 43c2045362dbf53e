package game;

/**
 * OK of the second dialog of a code that is not a gift code: sends the code kind, the first typed
 * text and the text typed now, and shows the waiting status.
 */
final class ConfirmGiftCodeAction implements Action {
	private final String[] args;
	private final String code;

	ConfirmGiftCodeAction(String[] args, String code) {
		this.args = args;
		this.code = code;
	}

	public void run() {
		// args[0] holds the first text typed. The second text is read from the dialog here, before
		// the waiting message opens.
		GameController.getInstance().send(code, args[0], InputDialog.instance.textField.getText());
		Dialogs.showMessage(Texts.waitingText());
	}
}
