package game;

final class Sprite implements Command {
	Sprite(Frame frame) {
		this.frame = frame;
	}

	@Override
	public final void run() {
		// Each run moves the frame forward by exactly one frame.
		this.frame.nextFrame();
	}

	private Frame frame;
}
