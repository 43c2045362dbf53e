package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

public class TerrainMidlet extends MIDlet {
	public static byte provider;
	public static Config config;
	public static TerrainMidlet instance;
	public static int port = 19149;
	public static String host = "192.168.1.88";
	public static GameState gameState;
	public static boolean[] flags = new boolean[10];
	public static int speed = GameUtil.loadByte("speed");

	private static String serverUrl = "http://game.example/server.txt";

	private static Player player = null;
	private static int volume = 100;

	public TerrainMidlet() {
		try {
			if (config == null) {
				config = new Config();
			}
			InputStream is = ResourceLoader.openResource("/provider.txt");
			// available() is taken as the full resource length; a short read leaves trailing zero
			// bytes that make parseByte fail.
			byte[] data = new byte[is.available()];
			is.read(data);
			is.close();
			String str = new String(data, "UTF-8");
			provider = Byte.parseByte(str);
			Platform.mode = provider;
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("[coreLG/TerrainMidlet] PROVIDER= ").append(provider);

			// "host:port" override, if present
			String line = ServerFile.readLine();
			if (line != null) {
				// Without a colon indexOf is -1 and substring(0, -1) throws, which the outer catch
				// swallows along with every later setup step.
				int colon = line.indexOf(":");
				host = line.substring(0, colon);
				port = Integer.parseInt(line.substring(colon + 1));
			}

			// This runs after the override, so any "host:port" line has already been applied to
			// host and port before the network is wired up.
			Network.getInstance().setServerListUrl(ServerFile.readAll());
			GameContext.getInstance().network = Network.getInstance();
			GameController.getInstance().setContext(GameContext.getInstance());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void loadServers() {
		Config.setPlatform(Platform.getInfo());
		// the list's URL, from the settings resource
		String serverUrl = Network.getInstance().serverListUrl;
		String content = fetch(serverUrl);
		if (content != null && !content.equals("")) {
			String[] servers = split(content, ",");
			ServerList.names = new String[servers.length];
			ServerList.hosts = new String[servers.length];
			ServerList.ports = new short[servers.length];

			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("[coreLG/TerrainMidlet] tema lent= ").append(servers.length);

			// Each entry is "name:host:port"
			for (int i = 0; i < servers.length; i++) {
				// Each entry needs at least two colons; fewer makes parts[1] or parts[2] throw,
				// and the exception is not caught here.
				String[] parts = split(servers[i], ":");
				ServerList.names[i] = parts[0];
				ServerList.hosts[i] = parts[1];
				// trim() drops spaces or a line break around the port; a value outside the short
				// range makes parseShort throw.
				ServerList.ports[i] = Short.parseShort(parts[2].trim());
			}

			saveServers();
			Config.refresh();
		} else {
			Dialogs.showMessage("Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.");
		}
	}

	private static void saveServers() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// The count is written as a single byte, so loadSavedServers reads it back correctly
			// only for up to 127 entries; larger counts come back negative or truncated.
			dos.writeByte(ServerList.names.length);

			for (int i = 0; i < ServerList.names.length; i++) {
				dos.writeUTF(ServerList.names[i]);
				dos.writeUTF(ServerList.hosts[i]);
				dos.writeShort(ServerList.ports[i]);
			}

			// The bytes are taken from baos before dos is closed; nothing is buffered in dos, so
			// the saved record is complete.
			GameUtil.saveRecord(baos.toByteArray(), "ipArmy2");
			dos.close();
		} catch (Exception e) {
		}
	}

	public static void loadSavedServers() {
		byte[] data = GameUtil.loadRecord("ipArmy2");
		if (data != null) {
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);

				// Fields are read in the same order and types saveServers writes them: count byte,
				// then name, host and port per entry.
				byte count = dis.readByte();
				ServerList.names = new String[count];
				ServerList.hosts = new String[count];
				ServerList.ports = new short[count];

				for (int i = 0; i < count; i++) {
					ServerList.names[i] = dis.readUTF();
					ServerList.hosts[i] = dis.readUTF();
					ServerList.ports[i] = dis.readShort();
				}
				dis.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Splits on an exact delimiter string. The first pass counts delimiters so the array is count
	 * + 1 long, e.g. "a,b,,c" with "," gives 3 delimiters and 4 parts, including an empty one.
	 * Trailing or adjacent delimiters yield empty strings, never a shorter array.
	 */
	private static String[] split(String str, String delimiter) {
		int count = 0;
		int pos = str.indexOf(delimiter, 0);
		int start = 0;
		int delimLength = delimiter.length();

		// Count number of parts
		while (pos != -1) {
			count++;
			pos = str.indexOf(delimiter, pos + delimLength);
		}

		String[] result = new String[count + 1];

		// Reset and split
		pos = str.indexOf(delimiter);
		int index = 0;
		while ((pos = str.indexOf(delimiter, start)) != -1) {
			result[index++] = str.substring(start, pos);
			start = pos + delimLength;
		}
		result[index] = str.substring(start, str.length());
		return result;
	}

	private static String fetch(String url) {
		HttpConnection connection = null;
		InputStream stream = null;
		String response = "";

		try {
			System.out.println("Connecting to: " + url);

			// Create HTTP connection
			connection = (HttpConnection) Connector.open(url);

			// Set request method and headers
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Content-Type", "text/plain");
			connection.setRequestProperty("User-Agent", "Army2Game/1.0");
			connection.setRequestProperty("Connection", "close");
			connection.setRequestProperty("Accept", "*/*");

			// Check response code
			int responseCode = connection.getResponseCode();
			System.out.println("HTTP Response Code: " + responseCode);

			if (responseCode == HttpConnection.HTTP_OK) {
				// Read response content
				stream = connection.openInputStream();

				// Get content length if available
				int contentLength = (int) connection.getLength();

				if (contentLength != -1) {
					// Read with known length, buffering only what actually arrives
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[512];
					int remaining = contentLength;
					int n;

					// Loop stops when the declared length is consumed or the stream ends early, so
					// a short body yields fewer bytes than contentLength instead of a buffer
					// padded with zeros.
					while (remaining > 0 && (n = stream.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
						baos.write(buffer, 0, n);
						remaining -= n;
					}

					int bytesRead = baos.size();

					System.out.println("Bytes read: " + bytesRead + ", Expected: " + contentLength);

					// With a declared length but no bytes received, the result stays "" rather
					// than null, which loadServers treats the same as a failed fetch.
					if (bytesRead > 0) {
						response = new String(baos.toByteArray(), 0, bytesRead, "UTF-8");
					}
				} else {
					// Read with unknown length
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int byteRead;

					while ((byteRead = stream.read()) != -1) {
						baos.write(byteRead);
					}

					response = new String(baos.toByteArray(), "UTF-8");
				}

				System.out.println("Response content: " + response);
			} else {
				// Handle non-200 response codes
				System.out.println("HTTP Error: " + responseCode);

				// Try to read error message
				try {
					stream = connection.openInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int byteRead;

					while ((byteRead = stream.read()) != -1) {
						baos.write(byteRead);
					}

					String errorMsg = new String(baos.toByteArray(), "UTF-8");
					System.out.println("Error message: " + errorMsg);
				} catch (Exception e) {
					System.out.println("Could not read error message: " + e.getMessage());
				}
			}

		} catch (Exception e) {
			System.out.println("HTTP Exception: " + e.getClass().getSimpleName() + " - " + e.getMessage());
			e.printStackTrace();
			// Null signals an exception; a non-200 reply returns "" instead, so callers must check
			// both.
			response = null;
		} finally {
			// Clean up resources
			try {
				if (stream != null) {
					stream.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (Exception e) {
				System.out.println("Error closing connections: " + e.getMessage());
			}
		}

		return response;
	}

	public void destroyApp(boolean unconditional) {
		if (config != null) {
			config = null;
		}
		notifyDestroyed();
	}

	public void pauseApp() {
		notifyPaused();
	}

	public void startApp() {
		// config is created in the constructor; if that threw before assignment, this line fails
		// with a null reference.
		config.setFullScreenMode(true);
		Display.getDisplay(this).setCurrent(config);
		// instance is set only here, so quit() must not run before startApp.
		instance = this;
		TextInput.canvas = config;
		if (Screens.current == null) {
			// First start (not a resume): the saved server list and the title screen, then the
			// fresh list in the background, so a failed fetch's message shows over the title.
			loadSavedServers();
			new Screen().show();
			new Thread(new Runnable() {
				public void run() {
					loadServers();
				}
			}).start();
		}
	}

	public static void quit() {
		instance.destroyApp(false);
	}

	public static void startThread(String url, String host, Loader loader1, Loader loader2) {
		new Thread(new LoaderTask(host, url, loader1, loader2)).start();
	}

	/** Other name of startThread (SmsSender). */
	public static void launch(String url, String host, Loader loader1, Loader loader2) {
		startThread(url, host, loader1, loader2);
	}

	public static void playMusic() {
		try {
			// Fails silently, through the catch, when playMidi has not yet created a player.
			player.start();
		} catch (Exception e) {
		}
	}

	public static void setVolume(int volumeLevel) {
		try {
			VolumeControl volumeControl = (VolumeControl) player.getControl("VolumeControl");
			volumeControl.setLevel(volumeLevel);
			// volume is stored only after the control accepts the level, so playMidi reapplies the
			// last level that worked.
			volume = volumeLevel;
		} catch (Exception e) {
		}
	}

	public static void playMidi() {
		try {
			// The old player is stopped and released before a new one is built, so only one player
			// holds the audio device at a time.
			if (player != null) {
				player.stop();
				player.deallocate();
				player = null;
				System.gc();
			}

			InputStream is = ResourceLoader.openResource("/0.mid");
			player = Manager.createPlayer(is, "audio/midi");
			player.realize();
			player.prefetch();

			// A loop count of 1 plays the tune once.
			player.setLoopCount(1);

			// Set the volume for the new player
			VolumeControl volumeControl = (VolumeControl) player.getControl("VolumeControl");
			volumeControl.setLevel(volume);

		} catch (Exception e) {
			System.gc();
		}
	}

	/** Stops the music that playMusic started; the player stays, so playMusic starts it again. */
	public static void stopMusic() {
		try {
			player.stop();
		} catch (Exception e) {
		}
	}

	/** The stat points left to give out and where they went. */
	public static StatPoints statPoints = new StatPoints();
	/** The largest number SlotClearer accepts. */
	public static int maxValue = 99;

	/** The title screen (set when it is made); its rootPages are the main menu's top level. */
	public static Screen menu;

	/** Other name of gameState (GameState.read sets both). */
	public static GameState currentState;

	/** The ability slots' settings of a match (SlotInitializer). */
	static final SlotConfig slotConfig = new SlotConfig();
}
