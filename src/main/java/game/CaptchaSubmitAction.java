package game;

/** OK of the captcha dialog: sends the typed answer. */
final class CaptchaSubmitAction implements Action {
	public final void run() {
		// The text is read when OK runs; captchaForm must be non-null then.
		CaptchaHandler.submitCaptcha(CaptchaHandler.captchaForm.textField.getText());
	}
}
