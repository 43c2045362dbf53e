package game;

final class Launcher2 implements Command {
	@Override
	public final void run() {
		// Starts the engine each time it runs.
		Engine.start();
	}
}
