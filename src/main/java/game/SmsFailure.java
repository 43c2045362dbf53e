package game;

/** The top-up text message could not be sent (refused, or no SMS on the device). */
final class SmsFailure implements Loader {
	/**
	 * Only shows the failure text; nothing is retried here.
	 */
	public final void load() {
		Dialogs.showMessage(Texts.smsFailed());
	}
}
