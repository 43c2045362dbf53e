package game;

/**
 * Other name under which callers reach the request facade (GameController),
 * and the kind last chosen (KindSelectCommand sets it).
 */
final class Session {
	/** The kind of the last choice (KindSelectCommand). */
	static byte selectedKind;
	/** The request facade (GameController's one instance). */
	static final GameController loader = GameController.getInstance();

	/** The player as the shop's dialogs read it: the text typed into the input dialog. */
	final Player player = new Player();

	static final class Player {
		String getName() {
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
		new SmsSender(current.sender.label(), number).run();
	}
}
