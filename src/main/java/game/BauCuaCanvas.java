package game;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class BauCuaCanvas extends GameCanvas {
	
	public static BauCuaCanvas instance;
	private static Image faceImage1;
    private static Image faceImage2;
    private static Image faceImage3;
    private static Image faceImage4;
    private boolean isLoaded;
	
	private int[] rollCounts = new int[6];
	private int[] betAmounts = new int[3];
	private int timeLimit = 600;
	/**
	 * Eight rows, matching the eight entries of timestamps.
	 */
	private int[][] betTable = new int[8][6];
	private int[] winCounts = new int[6];
	private long[] timestamps = new long[8];
	private boolean isBetting = false;
	private boolean isRolling = false;
	/**
	 * Starts at -1, outside the 0–5 range of the six-entry arrays, as do currentFace, hoverIndex
	 * and lastSelection.
	 */
	private int selectedIndex = -1;
	/**
	 * Six entries, the same length as rollCounts, winCounts and each betTable row.
	 */
	private String[] faceNames = {"Nai", "B\u1ea7u", "G\u00e0", "C\u00e1", "Cua", "T\u00f4m"};
	private final int stepSize = 1;
	private long lastRollTime;
	private int currentFace = -1;
	private int hoverIndex = -1;
	private boolean soundEnabled = true;
	private int coins = 0;
	private int lastSelection = -1;
	private boolean isGameOver = false;
	private boolean isPaused = false;
	private int totalBet = 0;
	private int roundIndex = 0;
	private long roundStartTime = 0L;
	private boolean isMuted = false;
	private boolean isSaved = false;
	public int score = 0;
	private long elapsedTime = 0L;
	private boolean isLocked = false;
	/**
	 * At a frameDelay of 200, one roundDuration of 6000 spans 30 frames.
	 */
	private final int roundDuration = 6000;
	private long lastUpdate = 0L;
	private final int frameDelay = 200;
	public static Vector history;
}
