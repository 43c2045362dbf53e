/*
 * Shows the shared input dialog with prompt text, add and undo actions bound to one StatPoints,
 * and 1.
 */
package game;

final class StatPointsPrompt implements Action {

	StatPointsPrompt(StatPoints atlas) {
		this.atlas = atlas;
	}

	private StatPoints atlas;

	@Override
	public final void run() {
		InputDialog.instance.show(Texts.promptContent(),
				new StatPointsAdd(atlas),
				new StatPointsUndo(atlas), 1);
	}

}
