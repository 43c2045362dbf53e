package game;

final class Starter implements Action {
	@Override public final void run() {
		// Loads default config values first, then initializes the engine with stored preferences.
		Settings.run().load(Engine.defaults.config.values);
		Engine.init(Preferences.read());
	}
}
