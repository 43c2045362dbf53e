package game;

/**
 * The back key of the scheduled confirmation (ScheduledTask): closes the dialog (CancelAction).
 */
final class ScheduledCancelAction implements Action {
	public final void run() {
		new CancelAction().run();
	}
}
