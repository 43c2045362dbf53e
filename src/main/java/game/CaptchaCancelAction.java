package game;

/** Cancel of the captcha dialog: the dialog closes and is forgotten. */
final class CaptchaCancelAction implements Action {
	public final void run() {
		// CaptchaSubmitAction reads this field, so it must not run again until a new form is set.
		CaptchaHandler.captchaForm = null;
	}
}
