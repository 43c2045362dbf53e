package game;

/**
 * OK of the register prompt: the password typed again must match the form's; then the chosen
 * server gets the register request.
 */
final class RegisterConfirmAction implements Action {
	private final NameForm form;

	RegisterConfirmAction(NameForm form) {
		this.form = form;
	}

	public final void run() {
		// The retyped text must exactly match the form's password field.
		if (InputDialog.instance.textField.getText().equals(form.passwordField.getText())) {
			// The connection is made before the register request is submitted.
			new ConnectAction(form).run();
			form.submit(NameForm.REGISTER);
		} else {
			Dialogs.showMessage(Texts.passwordMismatch());
		}
	}
}
