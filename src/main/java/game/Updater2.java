package game;

final class Updater2 implements Task{
	@Override
	public final void run() {
		// Loads the platform name, as SessionOpenTask does.
		Engine.load(Platform.getInfo());
	}
}
