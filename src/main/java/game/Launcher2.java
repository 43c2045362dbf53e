package game;

final class Launcher2 implements Action {
	@Override
	public final void run() {
		// Makes the main canvas current.
		Engine.start();
	}
}
