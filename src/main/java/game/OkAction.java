package game;

/** OK of the "password missing" message: the password field takes the keys. */
final class OkAction implements Action {
	private final InputChecker checker;

	OkAction(InputChecker checker) {
		this.checker = checker;
	}

	public final void run() {
		// 1 is the password field in NameForm's focus order.
		checker.menu.focus = 1;
	}
}
