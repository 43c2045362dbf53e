/*
 * Initialises the engine with the default speed, then with the stored "speed" byte.
 */
package game;

final class SettingsStarter implements Action {
	@Override public final void run() {
		Engine.init(Engine.defaultSpeed);
		Engine.init(GameUtil.loadByte("speed"));
	}
}
