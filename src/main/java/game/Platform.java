package game;

/** The device the game runs on, as the MIDP system properties name it. */
final class Platform {
	/** The "microedition.platform" property, or null when the device does not tell. */
	static String getInfo() {
		// The property is read afresh on every call and is never cached here.
		return System.getProperty("microedition.platform");
	}

	/** The provider (TerrainMidlet.provider; TerrainMidlet sets it). */
	static byte mode;
}
