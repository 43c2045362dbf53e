package game;

/**
 * OK of the shop list's confirmation: sends the request kind, the chosen item's name and the typed
 * password, and shows the waiting status.
 */
final class BuyConfirmAction implements Action {
	private final String[] labels;

	BuyConfirmAction(String[] labels) {
		this.labels = labels;
	}

	public void run() {
		// The password is read from the shared input dialog when OK runs.
		GameController.getInstance().send(labels[0], labels[1], InputDialog.instance.textField.getText());
		Dialogs.showMessage(Texts.waitingText());
	}
}
