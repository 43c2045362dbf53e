package game;

final class Updater2 implements Task{
	@Override
	public final void run() {
		// Loads from the platform summary, unlike Loader, which reads Platform.read().
		Config.setPlatform(Platform.summary());
	}
}
