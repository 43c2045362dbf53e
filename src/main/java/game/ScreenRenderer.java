package game;

final class ScreenRenderer implements Action {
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

	/** The renderer whose surface draws the text. */
	static final class Renderer {
		Surface surface;
	}

	interface Surface {
		void drawText(byte kind, String text, byte count);
	}

	/** The palette entry whose text is drawn, and the count drawn with it. */
	static final class Palette {
		static int count;
		static Entry primary = new Entry();

		static Entry primary() {
			return primary;
		}

		static final class Entry {
			String text = "";
		}
	}
}
