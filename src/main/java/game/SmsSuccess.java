package game;

/** The top-up text message went out. */
final class SmsSuccess implements Loader {
	/**
	 * Only shows the confirmation; no other state changes here.
	 */
	public final void load() {
		Dialogs.showMessage(Texts.smsSent());
	}
}
