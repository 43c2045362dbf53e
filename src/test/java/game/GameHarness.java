package game;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The set-up the test classes share: the MIDlet in MicroEmulator (no window), the stand-in
 * stubs/game_server.py on loopback, waits for a condition, and the input and message dialogs.
 */
final class GameHarness {
	/** The stand-in started by startStandIn. */
	static Process server;
	/** The stand-in's HTTP port (server list), from its READY line. */
	static int httpPort;

	interface Check {
		boolean done();
	}

	/** Waits up to `tries` times 50 ms until the check holds; tells whether it does. */
	static boolean waitFor(int tries, Check c) throws InterruptedException {
		for (int i = 0; i < tries; i++) {
			if (c.done()) {
				return true;
			}
			Thread.sleep(50);
		}
		// One last check after the final sleep, so a condition that comes true in the last 50 ms
		// still counts; with tries 0 it is checked exactly once.
		return c.done();
	}

	static void await(Check c) throws InterruptedException {
		// 400 tries x 50 ms gives about 20 s before the assertion fails.
		assertTrue(waitFor(400, c));
	}

	/**
	 * Starts the MIDlet in MicroEmulator unless it runs, then waits up to `tries` x 50 ms for `ready`
	 * and until its start-up fetch of the server list has ended (its message shown or the list read).
	 */
	static void startEmulator(int tries, Check ready) throws InterruptedException {
		// The emulator runs once per JVM; later test classes reuse the running MIDlet and only
		// wait again.
		if (TerrainMidlet.instance == null) {
			Thread t = new Thread() {
				public void run() {
					org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "game.TerrainMidlet" });
				}
			};
			// A daemon thread, so the emulator does not keep the JVM alive once the tests end.
			t.setDaemon(true);
			t.start();
		}
		// The result is not asserted here; only the wait for the server-list fetch below has to
		// succeed, within 600 x 50 ms = 30 s.
		waitFor(tries, ready);
		assertTrue(waitFor(600, new Check() {
			public boolean done() {
				// loadServers notes the platform first
				return Config.platform != null && !running("game.TerrainMidlet.loadServers");
			}
		}));
	}

	/** Whether some thread is in the method, named as "game.Network.dispatch". */
	static boolean running(String method) {
		// Matches on class and method name only, so any overload or any frame deeper in a stack
		// counts.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if ((e.getClassName() + "." + e.getMethodName()).equals(method)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts the MIDlet and waits until it shows its first screen. */
	static void startEmulator() throws InterruptedException {
		startEmulator(200, new Check() {
			public boolean done() {
				return TerrainMidlet.instance != null && Screens.current != null;
			}
		});
	}

	/**
	 * Starts stubs/game_server.py on `port` (0: a free one) with the further arguments and reads its
	 * line "READY <game port> <http port>"; returns the game port.
	 */
	static int startStandIn(int port, String... more) throws IOException {
		List<String> command = new ArrayList<String>(Arrays.asList("python3", "stubs/game_server.py", "--port", "" + port,
				"--http-port", "0"));
		command.addAll(Arrays.asList(more));
		server = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		String[] ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().split(" ");
		httpPort = Integer.parseInt(ready[2]);
		return Integer.parseInt(ready[1]);
	}

	static void stopStandIn() {
		GameController.getInstance().connectionLost();
		server.destroy();
	}

	/** Points the client at the stand-in on `port`; a connection left from before is dropped. */
	static void useServer(int port) {
		GameController.getInstance().connectionLost();
		GameController.getInstance().client = null;
		TerrainMidlet.host = "127.0.0.1";
		TerrainMidlet.port = port;
	}

	/** Types text into the open input dialog and presses its OK key. */
	static void type(String text) {
		assertSame(InputDialog.instance, Screens.current);
		InputDialog.instance.textField.setText(text);
		InputDialog.instance.leftKey.action.run();
	}

	/** The text of the message box that is current, or null. */
	static String shown() throws Exception {
		if (!(Screens.current instanceof Dialogs)) {
			return null;
		}
		// lines is read by reflection, so renaming that field in Dialogs fails here only at run
		// time, with NoSuchFieldException.
		Field f = Dialogs.class.getDeclaredField("lines");
		f.setAccessible(true);
		String[] lines = (String[]) f.get(Screens.current);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			// Lines are joined with single spaces, e.g. {"a", "b"} gives "a b", which is the form
			// the tests compare against.
			sb.append(i > 0 ? " " : "").append(lines[i]);
		}
		return sb.toString();
	}
}
