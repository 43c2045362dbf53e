package game;

/** Register key: the form's register check (SubmitTask) runs on the log-in form. */
final class RegisterAction implements Action {
	public final void run() {
		// A new SubmitTask is made on each press, on the shared form instance.
		new SubmitTask(NameForm.instance).run();
	}
}
