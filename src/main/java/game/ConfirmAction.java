package game;

/** OK of the "confirmation missing" message: the form's second field takes the keys. */
final class ConfirmAction implements Action {
	private final NameForm form;

	ConfirmAction(NameForm form) {
		this.form = form;
	}

	public final void run() {
		// With a form, focus moves to its second field; without one, the input dialog opens again.
		if (form != null) {
			form.focus = 1;
		} else {
			InputDialog.instance.open();
		}
	}

	/** OK of the "type it again" message: the input dialog opens again. */
	ConfirmAction() {
		this.form = null;
	}
}
