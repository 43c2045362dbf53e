package game;

final class ScreenRenderer implements Command {
	ScreenRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	// Draws the primary palette text on the renderer's surface.
	@Override
	public final void run() {
		// The text comes from Palette.primary() at each run; the count is narrowed to a byte.
		this.renderer.surface.drawText((byte) 1, Palette.primary().text,
				(byte) Palette.count);
	}

	private Renderer renderer;
}
