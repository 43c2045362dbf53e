package game;

/**
 * Cancel key of a dialog: closes the dialog that is current, if it is still open.
 */
class CancelAction implements Action {
	/**
	 * Does nothing when the current screen is neither a message box nor the input dialog.
	 */
	public void run() {
		Dialogs.close();
	}
}
