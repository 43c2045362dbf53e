package game;

/** The device the game runs on, as the MIDP system properties name it. */
final class Platform {
	/** The "microedition.platform" property, or null when the device does not tell. */
	static String getInfo() {
		return System.getProperty("microedition.platform");
	}

	/** Other names of getInfo() (SessionOpenTask, Updater2, Bootstrap). */
	static String read() {
		return getInfo();
	}

	static String summary() {
		return getInfo();
	}

	static String describe() {
		return getInfo();
	}

	/** The provider (TerrainMidlet.provider; TerrainMidlet sets it). */
	static byte mode;
}
