package game;

/** Log-in key: connects to the chosen server and sends the form's name and password. */
final class LoginAction implements Action {
	private final InputChecker checker;

	LoginAction(InputChecker checker) {
		this.checker = checker;
	}

	public final void run() {
		new ConnectAction(checker.menu).run();
		// Submits after ConnectAction ran, so the log-in request follows the connect.
		checker.menu.submit(NameForm.LOGIN);
	}
}
