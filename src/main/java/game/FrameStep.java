package game;

final class FrameStep implements Action {
	FrameStep(Effect effect) {
		this.effect = effect;
	}

	@Override
	public final void run() {
		// Each run moves the effect forward by exactly one frame.
		this.effect.nextFrame();
	}

	/**
	 * Set once in the constructor, so each FrameStep drives only this effect.
	 */
	private Effect effect;
}
