package game;

final class Updater2 implements Task{
	@Override
	public final void run() {
		// Loads the engine for the device's platform, as SessionOpenTask does.
		Engine.load(Platform.getInfo());
	}
}
