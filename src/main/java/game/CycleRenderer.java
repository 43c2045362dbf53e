package game;

final class CycleRenderer implements R {

	CycleRenderer(ImageAtlas atlas) {
		this.atlas = atlas;
	}

	private ImageAtlas atlas;

	@Override
	public final void update() {
		// Both prompt actions share this renderer's atlas.
		N.showPrompt(GameAssets.promptContent(),
				new PromptFirstAction(atlas),
				new PromptSecondAction(atlas));
	}

}
