package game;

/**
 * Passes the property as read, possibly null, to Config.
 */
final class PlatformNoteTask implements Action{
	@Override
	public final void run() {
		// Notes the platform name (Platform.getInfo()) on the main canvas.
		Config.setPlatform(Platform.getInfo());
	}
}
