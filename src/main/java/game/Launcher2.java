package game;

final class Launcher2 implements Command {
	@Override
	public final void run() {
		// Starts whichever game Game.current() returns when run, not one fixed at construction.
		Game.current().start();
	}
}
