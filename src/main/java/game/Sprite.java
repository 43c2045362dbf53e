package game;

final class Sprite implements Command {
	Sprite(Effect frame) {
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Each run moves the frame forward by exactly one frame.
		this.frame.nextFrame();
	}

	private Effect frame;

	/** The impact box's size of a box type (MapObject). */
	static int getWidth(byte type) {
		return MapObject.boxWidth(type);
	}

	static int getHeight(byte type) {
		return MapObject.boxHeight(type);
	}
}
