package game;

/**
 * The main menu's character entries: 0 the equipment screen, 1 the item grid, 2 the change of
 * password, 3 the name entry. The screens open once the server has sent the player and the bag;
 * kinds 4 and 5 are the password prompts before PasswordRetypeAction's "type it again" step.
 */
final class CharacterEntry implements Action {
	private final int kind;
	private final String[] args;

	CharacterEntry(int kind) {
		this(kind, null);
	}

	private CharacterEntry(int kind, String[] args) {
		this.kind = kind;
		this.args = args;
	}

	public void run() {
		if (kind == 0 || kind == 1) {
			// Kinds 0 and 1 are not opened now: they are stored as 6 or 7 and opened after the
			// refresh.
			GameState.pendingOpen = new CharacterEntry(kind + 6, null);
			GameState.refresh();
		} else if (kind == 6) {
			EquipmentScreen.open(new MenuBack());
		} else if (kind == 7) {
			ItemGridScreen.open(new MenuBack());
		} else if (kind == 2) {
			GameState.register();
			// One three-slot array goes down the chain: slot 0 takes the old password, slot 1 the
			// new one.
			InputDialog.instance.show(Texts.oldPassword(), new CharacterEntry(4, new String[3]), new CancelAction(), 2);
		} else if (kind == 4) {
			// args is non-null only for entries made by this chain; the public constructor passes
			// null.
			args[0] = InputDialog.instance.textField.getText();
			InputDialog.instance.show(Texts.newPassword(), new CharacterEntry(5, args), new CancelAction(), 2);
		} else if (kind == 5) {
			args[1] = InputDialog.instance.textField.getText();
			InputDialog.instance.show(Texts.retypePassword(), new PasswordRetypeAction(args), new CancelAction(), 2);
		} else {
			// Every kind not matched above opens the name entry, including 3.
			InputDialog.instance.show(Texts.enterName(), new NameLengthTask(), new CancelAction(), 0);
		}
	}

	/** What the character screens slide over and go back to: the main menu. */
	private static final class MenuBack extends GameBase {
		public void activate() {
			MainMenu.open();
		}
	}
}
