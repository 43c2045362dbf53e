package game;

final class Closer implements Action {
	@Override public final void run() {
		// Swaps current settings back to the defaults object itself.
		Engine.settings = Engine.defaults;
	}
}
