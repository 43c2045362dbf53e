/*
 * An action that renders with zero, the current settings value, and the base value cast to byte.
 */
package game;

final class RendererTask implements Action {
	private Renderer renderer;

	RendererTask(final Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void run() {
		renderer.render((byte) 0, RenderSettings.getInstance().currentValue, (byte) RenderSettings.baseValue);
	}
}
