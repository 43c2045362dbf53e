package game;

/**
 * The kind last chosen (KindSelectCommand sets it), the player as the shop's dialogs read it, and
 * the request facade of the last top-up offer.
 */
final class Session {
	/** The kind of the last choice (KindSelectCommand). */
	static byte selectedKind;

	/** The player as the shop's dialogs read it: the text typed into the input dialog. */
	final Player player = new Player();

	static final class Player {
		String getName() {
			// Reads the dialog's current text on every call, so it follows later edits.
			return InputDialog.instance.textField.getText();
		}

		String getProfile() {
			return getName();
		}
	}

	/** The request facade once a top-up offer arrived (GameController sets it); SmsReceipt reads it. */
	static GameController current;

	/** Sends the current offer's SMS to number. */
	static void dial(String number) {
		// current must be set first, or this throws a NullPointerException.
		new SmsSender(current.sender.label(), number).run();
	}
}
