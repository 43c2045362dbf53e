package game;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the settings resource shipped with the game (/server.txt): the first line is the default
 * "host:port" of the game server, the rest the address of the server list.
 */
final class ServerFile {
	private static String text;
	private static int pos;

	/**
	 * Reads the resource only once. On any failure text stays empty, so both readers then return
	 * null.
	 */
	private static void open() {
		if (text == null) {
			text = "";
			try {
				InputStream is = ResourceLoader.openResource("/server.txt");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[256];
				int n;
				while ((n = is.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				is.close();
				text = new String(out.toByteArray(), "UTF-8");
			} catch (Exception e) {
			}
		}
	}

	/** The next line, trimmed, or null at the end. */
	static String readLine() {
		open();
		if (pos >= text.length()) {
			return null;
		}
		int end = text.indexOf('\n', pos);
		if (end < 0) {
			end = text.length();
		}
		String line = text.substring(pos, end).trim();
		// pos moves past the newline. A carriage return before it is removed by trim().
		pos = end + 1;
		return line;
	}

	/** The rest of the resource, trimmed, or null at the end. */
	static String readAll() {
		open();
		if (pos >= text.length()) {
			return null;
		}
		String rest = text.substring(pos).trim();
		// Everything is consumed, so every later read returns null.
		pos = text.length();
		return rest;
	}
}
