package game;

final class Launcher2 implements Command {
	@Override
	public final void run() {
		// Makes the main canvas current.
		Engine.start();
	}
}
