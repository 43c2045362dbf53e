package game;

final class CycleRenderer implements Action {

	CycleRenderer(StatPoints atlas) {
		this.atlas = atlas;
	}

	private StatPoints atlas;

	@Override
	public final void run() {
		// Both prompt actions share this renderer's atlas.
		InputDialog.instance.show(Texts.promptContent(),
				new CacheUpdater(atlas),
				new StateResetter(atlas), 1);
	}

}
