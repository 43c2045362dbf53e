package game;

/**
 * The server list: fetched over HTTP by TerrainMidlet.loadServers, kept in RMS, one entry per
 * index (name shown to the user, host and port the connection uses).
 */
final class ServerList {
	/**
	 * Parallel to hosts and ports: index i of each array describes one server.
	 */
	static String[] names;
	static String[] hosts;
	static short[] ports;
}
