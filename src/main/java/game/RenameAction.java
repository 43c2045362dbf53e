package game;

/**
 * The event shop's "Đổi" key: it runs the exchange
 * (BillTask) for the page.
 */
final class RenameAction implements Action {
	private final BillTask task;

	RenameAction(Bill bill) {
		this.task = new BillTask(bill);
	}

	public void run() {
		task.run();
	}
}
