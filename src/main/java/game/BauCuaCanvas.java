/*
 * Runs one screen of a three-dice, six-face betting table over a room's seats. open takes the
 * room's seat vector, mode and player id, clears the per-round arrays and registers the instance
 * so server messages can reach it. Server calls then change the shared arrays: setMode switches
 * phases, setSlotBytes writes bet rows, saveAmounts and onAmountChanged write coins, and setDice
 * delivers a roll. Each frame, update runs preUpdate for the timers and any pending tap, then
 * turns keys into bet levels, chip-move picks or soft-key actions, while paint draws the reels,
 * the six boxes, the seats and the result from those arrays. Six seconds after setDice, tick calls
 * onTimeout to reset the round, and close gives the room back its ready flags and returns to the
 * parent screen.
 */
package game;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The dice-betting table (Bầu Cua): one screen, its parts in the sections below.
 */
public final class BauCuaCanvas extends GameCanvas {
	
	/**
	 * Set by startLoop to the table most recently initialized.
	 */
	public static BauCuaCanvas instance;
	private static Image faceImage1;
    private static Image faceImage2;
    private static Image faceImage3;
    private static Image faceImage4;
    /**
     * Becomes true only when loadResources finishes; onUpdate handles taps only while it is set,
     * so a table whose resources failed to load ignores taps.
     */
    private boolean loaded;
	
	/**
	 * How many of the three dice show each face, built by updateCounts from dice; after one roll
	 * the entries add up to 3, for example dice 2, 2, 5 give rollCounts[2] = 2 and rollCounts[5] =
	 * 1.
	 */
	private int[] rollCounts = new int[6];
	/**
	 * Faces 0..5 set by setDice; they index rollCounts and pick the row of baucuaImage that paint
	 * shows for each reel.
	 */
	int[] dice = new int[3];
	/**
	 * Seconds times 60: setTurnTimeout multiplies by 60 and tick divides by 60 again, so the
	 * default 600 gives 10-second countdowns.
	 */
	private int timeLimit = 600;
	/**
	 * Eight rows, matching the eight entries of winnings.
	 */
	int[][] betTable = new int[8][6];
	/**
	 * For each face, the local seat's chips on it if that face came up, else 0; updateFrame fills
	 * it and paint highlights boxes with a value above 0 once the result has shown for 3 s.
	 */
	private int[] winningBets = new int[6];
	/**
	 * Per-seat coin change from saveAmounts; paint prints the local seat's entry as a win when
	 * positive and a loss when negative.
	 */
	long[] winnings = new long[8];
	/**
	 * Set from isWaiting by applyState, so it is true in the betting phase; paint then prints the
	 * betting line with phaseName.
	 */
	private boolean bettingOpen = false;
	/**
	 * Set by updateFrame when dice arrive and cleared by stop; tick only checks the 6 s timeout
	 * while it is true and startTime is set.
	 */
	boolean running = false;
	/**
	 * The highlighted box, 0..5 (top row 0..2, bottom row 3..5), or -1 for none; from -1 the keys
	 * still land on a box, for example key 6 gives 0 and key 4 wraps to 5.
	 */
	private int selectedIndex = -1;
	/**
	 * Six entries, the same length as rollCounts, winningBets and each betTable row.
	 */
	private String[] faceNames = {"Nai", "B\u1ea7u", "G\u00e0", "C\u00e1", "Cua", "T\u00f4m"};
	private final int stepSize = 1;
	/**
	 * paint refreshes this stamp at most once every 200 ms while the reels roll.
	 */
	private long lastFrameAt;
	private int currentFace = -1;
	private int hoverIndex = -1;
	private boolean soundEnabled = true;
	private int coins = 0;
	private int lastSelection = -1;
	private boolean ended = false;
	/**
	 * setDice sets it, which makes isInteractive false (keys and taps ignored) and freezes tick's
	 * countdowns until onTimeout or setMode clears it.
	 */
	private boolean paused = false;
	/**
	 * Sum of betLevels, recomputed by refreshBets.
	 */
	private int totalBet = 0;
	private int roundIndex = 0;
	/**
	 * Time of the last setDice; tick and paint measure the roll from it, and 0 means no roll is
	 * running.
	 */
	long startTime = 0L;
	/** selectedIndex, running and paused as the result view reads them (paint sets them). */
	private int dealt = -1;
	private boolean spinning;
	private boolean shuffling;
	private boolean muted = false;
	private boolean isSaved = false;
	public int score = 0;
	private long elapsedTime = 0L;
	/**
	 * While true, key 5 skips the bet and chip-move steps in update and goes on to the center soft
	 * key instead.
	 */
	private boolean locked = false;
	private final int roundDuration = 6000;
	/**
	 * Stamped by setMode; tick counts remainingSeconds down from it.
	 */
	private long lastCall = 0L;
	private final int frameDelay = 200;
	public static Vector history;


    /** The table's command byte, both directions (PacketReader.DICE_TABLE). */
    static final byte OP_PLACE = PacketReader.DICE_TABLE;
    /** Sub-codes 0..6 are the turn codes (TurnAction; sendCodes sends the bets as 1); BASE_CODE + 1 moves or clears chips. */
    static final byte BASE_CODE = 6;
    /** A seat id that holds no player (besides -1). */
    static final int NONE = 0;
    /**
     * isValid returns false whenever mode equals this, even for a ready table.
     */
    static final int MODE_LOCKED = -1;
    /** The room state in which this player may start the round (the first seat). */
    static final int ROOM_STATE = 1;
    /**
     * Reel frames, each 54 pixels square, stacked vertically; paint counts them as the image
     * height divided by 54.
     */
    private static Image baucuaImage;
    /**
     * Six 40-pixel box images stacked vertically; box k is taken from y = k * 40.
     */
    private static Image odatImage;
    /**
     * 33 by 8 tiles at y 0, 8 and 16, used by paint for the table's border strips.
     */
    private static Image lineImage;
    /**
     * 12 by 12 chip sprites stacked vertically; drawGrid and drawSlotBadge use its first four rows
     * as seat colors, and loadResources also builds sheet from it.
     */
    private static Image chipImage;
    private static Vector pieces;
    /**
     * Cuts chipImage into 12 by 12 frames; loadResources also installs it as both
     * Resources.evenSeats and Resources.oddSeats.
     */
    private SpriteSheet sheet;
    /** Seat positions; even seats on the left facing right, odd seats on the right. */
    private int[] xs = new int[8];
    /**
     * loadResources puts seat i at y = 40 + (i / 2) * 40, so seats 0 and 1 sit at 40 and seats 6
     * and 7 at 160, with x 20 pixels in from the left edge (even seats) or the right edge (odd
     * seats).
     */
    private int[] ys = new int[8];
    /**
     * From open; isValid compares it with the selected slot's kind, paintSlots stacks every seat
     * in mode 7, and mode 5 picks the odd-seat marker sheet for all seats.
     */
    public int mode = 8;
    /**
     * The local player's chip id; findSlotIndex matches it against Slot.chipId and drawSlotButtons
     * against Slot.ownerId.
     */
    public int playerId;
    /** The bet levels as sendCodes sends them. */
    public int[] betLevels = new int[6];
    /**
     * A copy of the local seat's bet row, written by setSlotBytes only when the row it receives
     * belongs to that seat.
     */
    private int[] pending = new int[6];
    /**
     * The dice log; logEvent keeps at most 10 entries and drawFooter shows the last three.
     */
    public Vector messages = new Vector();
    /**
     * The source face of a chip move and, next line, its target face; -1 means not chosen yet, and
     * both go back to -1 after placeChip sends the move.
     */
    public int sourceIndex = -1;
    public int targetIndex = -1;
    /**
     * applyState sets betMode to !active and transferMode to active, so after a phase change
     * exactly one of them is on; onTimeout turns both off.
     */
    public boolean betMode;
    public boolean transferMode;
    /**
     * True while the next face picked in the move phase is the source, false while it is the
     * target.
     */
    public boolean selectingSource = true;
    public boolean isPlaying;
    public boolean isWaiting;
    /**
     * setCurrentSlot makes it ROOM_STATE for seat 0 only; updateMenu then offers that seat the
     * start key instead of the ready toggle.
     */
    public int roomState;
    /**
     * Set by refreshMenu to 1 when the local seat is ready, choosing which of the two ready labels
     * the center key shows.
     */
    public int currentTurn;
    /**
     * The seat that moves chips in the move phase; setMode stores -1 for the betting phase and the
     * server's seat byte otherwise.
     */
    public int turnOwner = -1;
    /**
     * True outside mode 1; placeChip, clearCell and moveChips do nothing while it is false.
     */
    private boolean active;
    private boolean inverted;
    private boolean dirty;
    private boolean ready;
    private boolean visible;
    private boolean busy;
    private boolean shaking;
    private boolean showingResult;
    private boolean canBet;
    private boolean enabled;
    private boolean closed;
    private boolean focused;
    /**
     * While true, key 0 closes the table from update whenever it is interactive.
     */
    private boolean closable = true;
    /**
     * Set by startLoop; sendCodes sends nothing before then.
     */
    private boolean initialized;
    private boolean moved;
    /**
     * Set by setCurrentSlot for any seat index of 0 or more; isValid needs it before it looks at
     * the slot's kind.
     */
    private boolean hasSelection;
    private boolean overlayOn;
    private boolean restrictSlots;
    private boolean confirmMode;
    private boolean confirmed;
    /**
     * On from updateFrame until onTimeout; paint shows the result text, and after 3 s the real
     * dice faces and the winning boxes.
     */
    boolean resultShown;
    /**
     * The reels are drawn only while this is true.
     */
    private boolean revealed;
    private boolean allReady;
    /**
     * Set from isPlaying by applyState; paint then prints the move-phase line.
     */
    private boolean finishing;
    private boolean waiting;
    private int dragIndex;
    private int rollCount;
    private int resultIndex;
    private int turn;
    private int round;
    private int counter;
    private int lastKey;
    private int lastCode;
    private int lastSlot;
    private int lastBank;
    /**
     * Seconds shown in the move-phase line; paint copies remainingSeconds into it only while it is
     * 0, so it stays put until applyState or onTimeout resets it.
     */
    private int phase;
    private int level;
    private int stage;
    private int occupied;
    private int footerCount;
    private int pendingValue;
    /**
     * Holds seconds, not minutes: tick stores the time limit in seconds minus the seconds since
     * blockStart, and setMode starts it at 15.
     */
    private int remainingMinutes;
    /**
     * Seconds left since the last setMode; with the default limit of 10 it reads 6 four seconds
     * in, and it is no longer updated once 10 s have passed, so it stays at 1.
     */
    private int remainingSeconds;
    /** remainingSeconds in 60 counts per second (the result view divides it by 60). */
    private int secondsLeft;
    /**
     * Set by tick on the first frame that is not paused, and only while it is still zero.
     */
    private long blockStart;
    private long endTime;
    private long pauseTime;
    /**
     * The text of remainingSeconds, refreshed by preUpdate and shown after the betting-phase
     * label.
     */
    private String phaseName = "";
    /** The screen the table was opened from (the room), to which close returns. */
    private BaseScreen parent;
    /** The room's ready flags of the seats, as open found them. */
    private boolean[] roomReady;

    // ---- the table's art, construction and reset ----

    // Images & the pieces list
    static {

        pieces = new Vector();

        try {

            // Any failure loading these images aborts class initialization, so the first use of
            // the table fails and the class stays unusable for the rest of the run.
            baucuaImage = Image.createImage("/baucua.png");
            odatImage = Image.createImage("/odat.png");
            lineImage = Image.createImage("/map/line.png");
            chipImage = Image.createImage("/chip.png");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /* ======================================================
     * CONSTRUCTOR
     * ====================================================== */
    public BauCuaCanvas() {

        try {

            // If loadResources throws, resetState is skipped and loaded stays false, so taps are
            // ignored; the exception is only printed and the table is still built.
            loadResources();
            resetState();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /* ======================================================
     * RESET STATE
     * ====================================================== */
    private void resetState() {

        // Called from the constructor; it sets running to true, but init, which open calls right
        // after, sets it back to false.
        busy = false;
        locked = false;
        shaking = false;
        selectedIndex = -1;
        hoverIndex = -1;
        dragIndex = -1;
        running = true;
        rollCount = 0;
        resultIndex = -1;
        paused = false;
        ended = false;
        turn = 0;
        round = 0;
        showingResult = false;
        canBet = false;
        dirty = false;
        startTime = 0;

        // betLevels and rollCounts both have six entries, one per face, so a single loop clears
        // both.
        for (int i = 0; i < 6; i++) {
            betLevels[i] = 0;
            rollCounts[i] = 0;
        }

        for (int i = 0; i < 3; i++) {
            dice[i] = 0;
        }

        // Clears the eight seats' winnings along with their six-column bet rows.
        for (int i = 0; i < 8; i++) {

            winnings[i] = 0;

            for (int j = 0; j < 6; j++) {

                betTable[i][j] = 0;

            }

        }

    }


    // ---- a new table's state, and the three dice ----

    /**
     * Resets the per-game arrays, flags, counters and timers to their initial state.
     */
    public void init() {
        // resetBuffers clears betTable, winningBets, pending and the log, none of which the loops
        // below touch.
        resetBuffers();

        int idx;
        // The loop bounds must match the lengths of betLevels, rollCounts, dice and winnings; a
        // larger bound throws ArrayIndexOutOfBoundsException.
        for (idx = 0; idx < 6; idx++) {
            betLevels[idx] = 0;
        }

        for (idx = 0; idx < 3; idx++) {
            dice[idx] = 0;
        }

        for (idx = 0; idx < 6; idx++) {
            rollCounts[idx] = 0;
        }

        for (idx = 0; idx < 8; idx++) {
            winnings[idx] = 0L;
        }

        paused = false;
        muted = false;
        running = false;
        dirty = false;
        ready = false;
        visible = false;
        counter = 0;

        // Attaches the table to the display (CanvasAttacher).
        new CanvasAttacher(this).run();
        SoundManager.setVolume(0);

        lastKey = -1;
        lastCode = -1;
        lastSlot = -1;
        lastBank = -1;
        enabled = true;
        phase = 0;
        closed = false;
        focused = false;

        level = 0;
        stage = 0;
        startTime = 0L;
        endTime = 0L;
        pauseTime = 0L;

        // Must come last: it registers the table with Network.diceTable, sets initialized for
        // sendCodes and builds the soft keys from the flags just reset.
        startLoop();
    }

    /**
     * Stores the three dice faces, refreshes the frame and records the start time.
     */
    public void setDice(int first, int second, int third) {
        // Faces are expected to be 0..5, because updateCounts uses them as indices into
        // rollCounts.
        dice[0] = first;
        dice[1] = second;
        dice[2] = third;
        // Keeps keys and taps off for the whole roll and freezes tick's countdowns; tick still
        // checks the timeout, because that check comes before its paused return.
        paused = true;
        // Runs before startTime is stamped; it counts the faces, fills winningBets from the local
        // seat's row and logs the roll.
        updateFrame();
        // tick resets the round 6 s after this stamp, and paint shows the real faces and winning
        // boxes from 3 s after it.
        startTime = System.currentTimeMillis();
        visible = true;
    }

    // ---- the phases from the server and their timers ----
    
    /** Switches between mode 1 and the other modes, resetting the counters and dice */
    public void setMode(byte mode, byte musicIndex) {
        // tick counts remainingSeconds down from this stamp, so every phase change restarts that
        // countdown.
        lastCall = System.currentTimeMillis();  // timestamp of the mode change
        
        // Mode 1 is the betting phase (active false); every other value is the move phase (active
        // true), and applyState turns these flags into betMode or transferMode.
        switch (mode) {
            case 1:
                paused = false;
                muted = true;
                active = false;
                inverted = true;
                remainingMinutes = 15;
                dirty = false;
                // No seat owns the betting phase, so turnOwner becomes -1.
                pendingValue = -1;
                for (int i = 0; i < 6; i++) {
                    rollCounts[i] = 0;
                }
                for (int i = 0; i < 3; i++) {
                    dice[i] = 0;
                }
                applyState();
                break;
                
            default:
                paused = false;
                muted = false;
                active = true;
                inverted = false;
                remainingMinutes = 15;
                dirty = true;
                // The byte is the seat index of the move phase's owner; applyState copies it into
                // turnOwner.
                pendingValue = musicIndex;
                for (int i = 0; i < 6; i++) {
                    rollCounts[i] = 0;
                }
                for (int i = 0; i < 3; i++) {
                    dice[i] = 0;
                }
                applyState();
                break;
        }
    }
    
    private void updateCounts() {
        // Adds to the counts without clearing them, so only setMode, init and resetState zero
        // them; dice 0, 0, 3 add 2 to rollCounts[0] and 1 to rollCounts[3].
        for (int i = 0; i < 3; i++) {
            // Each entry of dice must be in 0..5 to fit rollCounts; equal faces bump the same
            // slot more than once.
            rollCounts[dice[i]]++;
        }
    }
    
    /** Updates the remaining values from the elapsed time */
    public void tick() {
        // Called once per frame by preUpdate.
        long now = System.currentTimeMillis();
        
        // If the timer is running, checks whether 6 seconds have passed
        if (running && startTime > 0 && now - startTime >= 6000L) {
            // onTimeout resets the round and stop clears running, so the timeout fires only once
            // per roll.
            onTimeout();
            stop();
            return;
        }
        
        // Nothing below runs during a roll, so both countdowns hold their values until it ends.
        if (paused)
            return;
        
        // Initializes blockStart if it is unset
        if (blockStart == 0) {
            blockStart = now;
        }
        
        // Computes the intervals
        long interval = (now - blockStart) / 1000;      // seconds since the block started
        long checkInterval = (now - lastCall) / 1000;   // seconds since the last mode change
        
        // With timeLimit 600 the limit is 10 s, so 4 s after blockStart this stores 6; once 10 s
        // have passed the value is no longer updated.
        if (interval < timeLimit / 60) {
            remainingMinutes = timeLimit / 60 - (int)interval;
        }
        if (checkInterval < timeLimit / 60) {
            remainingSeconds = timeLimit / 60 - (int)checkInterval;
        }
    }

    // ---- the turn time and the soft keys ----

    public void setTurnTimeout(int timeout) {
        // Only whole seconds survive, because tick divides by 60 again; for example 20 gives 1200
        // and 20-second countdowns, while 0 or less stops both countdowns from updating.
        timeLimit = timeout * 60;
    }

    // Rebuilds the soft-key commands for the current game state
    public void updateMenu() {
        // Before play (neither waiting nor playing): seat 0 gets the start key and the other seats
        // a ready toggle, both TurnAction code 0.
        if (!isWaiting && !isPlaying) {
            leftKey = new NamedBinding("Menu", new LeaveTableAction(this));
            if (roomState == ROOM_STATE) {
                centerKey = new NamedBinding("B\u1eaft \u0111\u1ea7u", new TurnAction(this, 0));
            } else {
                refreshMenu();
                if (currentTurn == 0) {
                    centerKey = new NamedBinding("S\u1eb5n s\u00e0ng", new TurnAction(this, 0));
                } else {
                    centerKey = new NamedBinding("H\u1ee7y S\u1eb5n s\u00e0ng", new TurnAction(this, 0));
                }
            }
            rightKey = null;
        } else if (isPlaying && turnOwner != getLocalId()) {
            leftKey = new NamedBinding("Menu", new LeaveTableAction(this));
            centerKey = null;
            rightKey = null;
        } else if (isPlaying && turnOwner == getLocalId()) {
            leftKey = new NamedBinding("Menu", new LeaveTableAction(this));
            if (canPlayCard()) {
                centerKey = new NamedBinding("T\u1ea3", new TurnAction(this, 6));
            } else {
                centerKey = null;
            }
            rightKey = new NamedBinding("B\u1ecf l\u01b0\u1ee3t", new TurnAction(this, 3));
        } else if (isWaiting) {
            leftKey = new NamedBinding("Menu", new LeaveTableAction(this));
            centerKey = new NamedBinding("C\u01b0\u1ee3c", new TurnAction(this, 1));
            rightKey = null;
        }
    }


    // ---- keys: bets, chip moves and the soft keys ----
  @Override
  public final void update()
  {
    try
    {
      // Runs the timers and any pending tap before keys are read, on every frame, even when no key
      // is down.
      preUpdate();
      // Key 0 is consumed here, so the key 0 branches further down only run when closable is
      // false.
      if ((Input.keys[0]) && (closable) && (isInteractive()))
      {
        Input.keys[0] = false;
        close();
      }
      // Each arrow branch returns, so only one move happens per frame and no other key is handled
      // in that frame; keys 2 and 8 toggle between rows (1 goes to 4 and back), while keys 4 and 6
      // wrap through 0..5, so 2 followed by key 6 gives 3.
      if (((betMode) || (transferMode)) && (isInteractive()))
      {
        // Selection moves over a grid of two rows with three cells each
        if (Input.keys[2])
        {
          Input.keys[2] = false;
          if (selectedIndex >= 3)
          {
            selectedIndex -= 3;
            return;
          }
          selectedIndex += 3;
          return;
        }
        if (Input.keys[4])
        {
          Input.keys[4] = false;
          selectedIndex--;
          if (selectedIndex < 0) {
            selectedIndex = 5;
          }
          return;
        }
        if (Input.keys[6])
        {
          Input.keys[6] = false;
          selectedIndex++;
          if (selectedIndex > 5) {
            selectedIndex = 0;
          }
          return;
        }
        if (Input.keys[8])
        {
          Input.keys[8] = false;
          if (selectedIndex < 3)
          {
            selectedIndex += 3;
            return;
          }
          selectedIndex -= 3;
          return;
        }
      }
      if ((betMode) && (isInteractive()))
      {
        // Number keys raise the level of the matching slot; key 5 is the select key
        for (int i = 0; i < 6; i++) {
          // With i = 4 skipped, keys 1, 2, 3, 4 and 6 raise boxes 0, 1, 2, 3 and 5; box 4 can only
          // be raised by selecting it and pressing key 5.
          if ((i != 4) && (Input.keys[(i + 1)]))
          {
            Input.keys[(i + 1)] = false;
            selectedIndex = i;
            betLevels[i]++;
            // Levels are capped at 6. Pressing again at the cap still calls refreshBets but
            // leaves the level unchanged.
            if (betLevels[i] > 6) {
              betLevels[i] = 6;
            }
            refreshBets();
          }
        }
        if ((Input.keys[5]) && (!locked) && (betMode))
        {
          Input.keys[5] = false;
          betLevels[selectedIndex]++;
          if (betLevels[selectedIndex] > 6) {
            betLevels[selectedIndex] = 6;
          }
          refreshBets();
        }
        // Reached only when closable is false; it just recomputes the total and the soft keys.
        if (Input.keys[0])
        {
          Input.keys[0] = false;
          refreshBets();
        }
      }
      if ((transferMode) && (isInteractive()))
      {
        // Returning here also skips the soft-key checks at the end of update, so while another
        // seat owns the move phase, update handles no soft key.
        if (getTransferStatus() < 0) {
          return;
        }
        // A face may be a source only if some occupied seat (chipId neither -1 nor NONE) has chips
        // on it, not only the local seat; continue lets another number key pressed in the same
        // frame act as the next pick.
        for (int i = 0; i < 6; i++) {
          if ((i != 4) && (Input.keys[(i + 1)]))
          {
            Input.keys[(i + 1)] = false;
            selectedIndex = i;
            if (selectingSource)
            {
              boolean hasChip = false;
              for (int itemIndex = 0; itemIndex < 8; itemIndex++) {
                if (itemIndex < slots.size())
                {
                  Slot chip = (Slot)slots.elementAt(itemIndex);
                  if ((chip.chipId != -1) && (chip.chipId != NONE) && (betTable[itemIndex][i] > 0))
                  {
                    hasChip = true;
                    break;
                  }
                }
              }
              if (hasChip)
              {
                sourceIndex = i;
                selectingSource = false;
                Dialogs.showMessage("\u0110\u00e3 ch\u1ecdn ngu\u1ed3n: " + faceNames[i] + ". Ch\u1ecdn \u0111\u00edch \u0111\u1ec3 t\u1ea3.");
                continue;
              }
              Dialogs.showMessage("Con v\u1eadt n\u00e0y kh\u00f4ng c\u00f3 chip \u0111\u1ec3 t\u1ea3!");
              continue;
            }
            // A second pick different from the source sends the move through placeChip; betTable
            // is not changed here, only by what the server sends back.
            if (i != sourceIndex)
            {
              targetIndex = i;
              placeChip(sourceIndex, targetIndex);
              Dialogs.showMessage("\u0110\u00e3 t\u1ea3: " + faceNames[sourceIndex] + " -> " + faceNames[targetIndex]);
              sourceIndex = -1;
              targetIndex = -1;
              selectingSource = true;
            }
            else
            {
              Dialogs.showMessage("Kh\u00f4ng th\u1ec3 t\u1ea3 c\u00f9ng m\u1ed9t con v\u1eadt!");
            }
          }
        }
        // Key 5 is consumed here, as in betting, so the center soft key below does not also fire
        // in the same frame unless locked is set.
        if ((Input.keys[5]) && (!locked))
        {
          Input.keys[5] = false;
          if (selectingSource)
          {
            boolean hasChip = false;
            for (int itemIndex = 0; itemIndex < 8; itemIndex++) {
              if (itemIndex < slots.size())
              {
                Slot chip = (Slot)slots.elementAt(itemIndex);
                if ((chip.chipId != -1) && (chip.chipId != NONE) && (betTable[itemIndex][selectedIndex] > 0))
                {
                  hasChip = true;
                  break;
                }
              }
            }
            if (hasChip)
            {
              sourceIndex = selectedIndex;
              selectingSource = false;
              Dialogs.showMessage("\u0110\u00e3 ch\u1ecdn ngu\u1ed3n: " + faceNames[selectedIndex] + ". Ch\u1ecdn \u0111\u00edch \u0111\u1ec3 t\u1ea3.");
            }
            else
            {
              Dialogs.showMessage("Con v\u1eadt n\u00e0y kh\u00f4ng c\u00f3 chip \u0111\u1ec3 t\u1ea3!");
            }
          }
          else if (selectedIndex != sourceIndex)
          {
            targetIndex = selectedIndex;
            placeChip(sourceIndex, targetIndex);
            Dialogs.showMessage("\u0110\u00e3 t\u1ea3: " + faceNames[sourceIndex] + " -> " + faceNames[targetIndex]);
            sourceIndex = -1;
            targetIndex = -1;
            selectingSource = true;
          }
          else
          {
            Dialogs.showMessage("Kh\u00f4ng th\u1ec3 t\u1ea3 c\u00f9ng m\u1ed9t con v\u1eadt!");
          }
        }
        // Reached only when closable is false, because the close check at the top consumes key 0
        // otherwise.
        if (Input.keys[0])
        {
          Input.keys[0] = false;
          close();
        }
      }
      // Key 5 reaches the center soft key only if no branch above consumed it; command 2 always
      // reaches it.
      if ((Input.keys[5]) || (isCommandPressed((byte)2)))
      {
        Input.keys[5] = false;
        if ((centerKey != null) && (centerKey.action != null)) {
          centerKey.action.run();
        }
      }
      // The left and right soft keys are ignored while key 5 is held.
      if (((Input.keys[12]) || (isCommandPressed((byte)0))) && (!Input.held[5]))
      {
        Input.keys[12] = false;
        if ((leftKey != null) && (leftKey.action != null)) {
          leftKey.action.run();
        }
      }
      if (((Input.keys[13]) || (isCommandPressed((byte)1))) && (!Input.held[5]))
      {
        Input.keys[13] = false;
        if ((rightKey != null) && (rightKey.action != null)) {
          rightKey.action.run();
        }
      }
    }
    catch (Exception e)
    {
      // An exception ends the frame's input early; keys not yet consumed stay set for the next
      // frame.
      e.printStackTrace();
    }
  }
  
  public final void render(Graphics g)
  {
    // Called by paint after the translation is reset; drawTitleInfo draws only in the move phase,
    // so this draws nothing while betting.
    if ((betMode) || (transferMode)) {
      drawTitleInfo(g, 0);
    }
  }

    // Handles a tap on animal slot `index`: raises its level, or picks the source / target of a chip transfer.
    private void selectSlot(int index) {
        // Taps on a paused or closed table do nothing; the rules below match the number keys in
        // update.
        if (!isInteractive()) {
            return;
        }
        if (betMode) {
            betLevels[index]++;
            // Levels are capped at 6, so repeated taps on a full slot leave it at 6 and still call
            // refreshBets().
            if (betLevels[index] > 6) {
                betLevels[index] = 6;
            }
            refreshBets();
        } else if (transferMode) {
            // When getTransferStatus() returns a negative value, the tap is ignored and the current
            // source choice is kept.
            if (getTransferStatus() < 0) {
                return;
            }
            // As in update, chips from any occupied seat on that face qualify it as a source.
            if (selectingSource) {
                boolean hasChip = false;
                for (int r = 0; r < 8; r++) {
                    if (r < slots.size()) {
                        Slot s = (Slot) slots.elementAt(r);
                        if (s.chipId != -1 && s.chipId != NONE && betTable[r][index] > 0) {
                            hasChip = true;
                            break;
                        }
                    }
                }
                if (hasChip) {
                    sourceIndex = index;
                    selectingSource = false;
                    Dialogs.showMessage("Đã chọn nguồn: " + faceNames[index] + ". Chọn đích để tả.");
                    return;
                }
                Dialogs.showMessage("Con vật này không có chip để tả!");
                return;
            }
            if (index != sourceIndex) {
                targetIndex = index;
                placeChip(sourceIndex, targetIndex);
                Dialogs.showMessage("Đã tả: " + faceNames[sourceIndex] + " -> " + faceNames[targetIndex]);
                sourceIndex = -1;
                targetIndex = -1;
                // Resetting both indices and selectingSource here means the next tap starts a new
                // transfer by choosing its source.
                selectingSource = true;
            } else {
                Dialogs.showMessage("Không thể tả cùng một con vật!");
            }
        }
    }

// Chip placement and move actions of the game canvas.

    public void sendCodes() {
        // Nothing is sent before startLoop has run.
        if (!initialized) {
            return;
        }
        byte[] bs
                = new byte[6];
        // Each level is at most 6, so the byte cast keeps its value; the six bytes follow the
        // order of faceNames.
        for (int i
                = 0; i < 6; i++) {
            bs[i]
                    = (byte) betLevels[i];
        }
        GameController.getInstance().sendTable((byte) 1, bs);
    }

    /**
     * slot is the source face and cell the target face; this only sends the request and leaves
     * betTable as it is.
     */
    public void placeChip(
            int slot,
            int cell) {
        if (!active) {
            return;
        }
        int total
                = 0;
        // Sums the source face's chips over all occupied seats; for example seats 0 and 2 holding
        // 3 and 4 chips there give 7.
        for (int row = 0; row < 8; row++) {
            if (row
                    < slots.size()) {
                Slot entry
                        = (Slot) slots.elementAt(row);
                if (entry.chipId
                        != -1
                        && entry.chipId
                        != NONE) {
                    total
                            += betTable[row][slot];
                }
            }
        }
        if (total
                > 0) {
            // Sends sub-code BASE_CODE + 1 = 7 with source, target and total; the byte cast keeps
            // the low 8 bits, so a total of 300 goes out as 44.
            Connection.session()
                    .send(
                            OP_PLACE,
                            (byte) (BASE_CODE
                                    + 1),
                            (byte) slot,
                            (byte) cell,
                            (byte) total);
        } else {
            Dialogs.showMessage(
                    "Không có chip để tả"
                            + " ở "
                            + faceNames[slot]
                            + "!");
        }
    }

    /**
     * Sends sub-code 7 with no payload, and only while active.
     */
    public void clearCell() {
        if (!active) {
            return;
        }
        Connection.session()
                .sendAction(OP_PLACE,
                        (byte) (BASE_CODE
                                + 1));
    }

    /**
     * Needs a local seat; unlike update, it checks the local seat's own chips on the source face,
     * though placeChip then sums over all seats.
     */
    public void moveChips() {
        if (!active) {
            return;
        }
        int i
                = getLocalId();
        if (i
                < 0) {
            return;
        }
        if (sourceIndex
                >= 0
                && targetIndex
                >= 0) {
            // With both faces chosen but no local chips on the source, nothing is sent and no
            // message is shown.
            if (betTable[i][sourceIndex]
                    > 0) {
                placeChip(sourceIndex,
                        targetIndex);
                sourceIndex
                        = -1;
                targetIndex
                        = -1;
                moved
                        = true;
            }
        } else if (sourceIndex
                < 0) {
            Dialogs.showMessage(
                    "Chọn con vật"
                            + " nguồn trước"
                            + " (có cược)");
        } else if (targetIndex
                < 0) {
            Dialogs.showMessage(
                    "Chọn con vật"
                            + " đích để tả"
                            + " cược");
        }
    }

    // ---- the dice log, and the server's results, coins, chip moves and seat ----

	private void logEvent() {
		// Drops the oldest entry first, so the log holds at most 10.
		if (messages.size() >= 10) messages.removeElementAt(0);
        
        long currentTimeMillis = System.currentTimeMillis();
        Calendar ts = Calendar.getInstance();
        ts.setTime(new Date(currentTimeMillis));
        // The leading 1 keeps each of hours, minutes and seconds at two digits; it is cut off below.
        int clock = ts.get(Calendar.HOUR_OF_DAY) * 10000 + ts.get(Calendar.MINUTE) * 100 + ts.get(Calendar.SECOND) + 1000000;
        String timestamp = String.valueOf(clock);
        String timeStr = timestamp.substring(1, 3) + ":" + timestamp.substring(3, 5) + ":" + timestamp.substring(5, 7);
        
		String msg = timeStr + ": ";
		boolean first = true;
		// One item per face with a count, for example "09:05:07: Nai x2" followed by the next
		// face; counts accumulate until rollCounts is cleared.
		for (int i = 0; i < faceNames.length; i++) {
			if (rollCounts[i] > 0) {
				if (!first) msg += ", ";
				msg += faceNames[i] + " x" + rollCounts[i];
				first = false;
			}
		}
		// Nothing is logged when no face has a count.
		if (!first) messages.addElement(msg);
	}

	public void saveAmounts(long[] amounts) {
		// Copies at most 8 entries; a shorter array leaves the remaining seats unchanged.
		for (int i = 0; i < 8 && i < amounts.length; i++) {
			winnings[i] = amounts[i];
		}
	}

	public void onAmountChanged(int slot, int chipType, long newAmount) {
		// A seat's coins after a bet or a result; chipType is the kind of amount, the coins are the only kind.
		if (slot >= 0 && slot < slots.size()) {
			((Slot) slots.elementAt(slot)).quantity = newAmount;
		}
	}

	// Moves up to maxChips chips of one type from the eligible slots onto another chip type of the target slot.
	public void transferChips(int toSlot, int fromChipType, int toChipType, int maxChips) {
		// Any out-of-range seat or face makes the call do nothing, without a message.
		if (toSlot < 0 || toSlot >= 8 || fromChipType < 0 || fromChipType >= 6 ||
			toChipType < 0 || toChipType >= 6) return;
		int totalChips = 0;
		// The source face's chips across all occupied seats.
		for (int s = 0; s < 8; s++) {
			if (s < slots.size()) {
				Slot slot = (Slot)slots.elementAt(s);
				if (slot.chipId != -1 && slot.chipId != NONE) {
					totalChips += betTable[s][fromChipType];
				}
			}
		}
		if (totalChips <= 0) {
			Dialogs.showMessage("Không có chip để tả ở " + faceNames[fromChipType]);
			return;
		}
		// Caps the move; for example seats 0 and 1 with 5 and 4 chips and maxChips 7 give 5 from
		// seat 0 and then 2 from seat 1, and a maxChips of 0 or less moves nothing.
		totalChips = Math.min(totalChips, maxChips);
		int left = totalChips;
		for (int s = 0; s < 8; s++) {
			if (s < slots.size()) {
				Slot slot = (Slot)slots.elementAt(s);
				if (slot.chipId != -1 && slot.chipId != NONE) {
					int amt = Math.min(betTable[s][fromChipType], left);
					if (amt > 0) {
						// Eligible slots give their chips in seat order, the target slot's own chips
						// included when it qualifies, until maxChips have moved.
						betTable[s][fromChipType] -= amt;
						betTable[toSlot][toChipType] += amt;
						left -= amt;
					}
				}
			}
		}
		// Unlike placeChip, this changes betTable locally; the message and refresh appear only
		// when the target seat exists in slots.
		if (toSlot < slots.size()) {
			Slot toSlotObj = (Slot)slots.elementAt(toSlot);
			Dialogs.showMessage(toSlotObj.name + " tả " + totalChips + " chip từ " + faceNames[fromChipType] + " sang " + faceNames[toChipType]);
            refreshDisplay();
		}
	}

	public void setCurrentSlot(int slotIndex) {
		// This becomes the local seat, which getLocalId returns.
		this.currentIndex = slotIndex;
		hasSelection = slotIndex >= 0;
		// Only seat 0 may start the round.
		roomState = slotIndex == 0 ? ROOM_STATE : 0;
		updateMenu();
	}

// Slot selection, grid content checks, and taps on the choice boxes.

    private static final int COLS = 8;

    /**
     * With COLS, sizes betTable as hasMatch reads it, [seat][face], with 8 seats and 6 faces.
     */
    private static final int ROWS = 6;


    public void onUpdate() {
        // Taps are handled only after loadResources has finished.
        if (loaded) spawnNext();
    }

    /** Whether option i is the current choice. */
    public boolean isSelected(int i) {
        return currentIndex == i;
    }


    /**
     * True if ready, or if the selected slot's kind equals the active mode.
     */
    public boolean isValid() {
        // MODE_LOCKED wins even over ready.
        if (mode == MODE_LOCKED) return false;
        // Already ready: always valid.
        if (ready) return true;
        // Otherwise the selected slot must match the mode.
        if (hasSelection && currentIndex >= 0 && currentIndex < slots.size()) {
            // The default mode is 8, so a slot must have kind 8 unless open was given another
            // mode.
            return ((Slot) slots.elementAt(currentIndex)).kind
                    == mode;
        }
        return false;
    }

    /** The text of the currently selected slot, or empty. */
    public String getName() {
        // A missing or out-of-range selection gives the empty string.
        if (currentIndex >= 0 && currentIndex < slots.size()) {
            Slot s = (Slot) slots.elementAt(currentIndex);
            return s.text;
        }
        return "";
    }


    /** Whether this column has a filled cell. */
    public boolean hasMatch(int col) {
        // col is a seat index; a local id of -1 gives false.
        if (col < 0 || col >= COLS) return false;
        for (int r = 0; r < ROWS; r++)
            if (betTable[col][r] > 0) return true;
        return false;
    }

    /** Whether the column at {@link #getLocalId()} has a filled cell. */
    public boolean hasAnyMatch() {
        return hasMatch(getLocalId());
    }


    /**
     * If the selection is valid and touch is on, checks the tap on two rows of
     * three boxes; the box hit is selected (0..2 top row, 3..5 bottom row).
     */
    private void tryPlace() {
        if (!isValid()) return;

        if (Config.touch) {
            // The geometry must match paint's boxes: rows at y 94 and 144, and for a 240-pixel
            // screen x0 = 120 - 65 = 55, so the columns start at 55, 100 and 145.
            int yExt = 54, size = 40, gap = 5, aY = 20 + yExt + 20;
            // The three boxes are centered on the screen.
            int x0 = Config.screenWidth / 2 - (3 * size + 2 * gap) / 2;
            int bY = aY + size + 10;
            for (int i = 0; i < 3; i++)
                if (hitTest(x0 + i * (size + gap), aY, size, size)) { selectedIndex = i; selectSlot(i); return; }
            for (int i = 0; i < 3; i++)
                if (hitTest(x0 + i * (size + gap), bY, size, size)) { selectedIndex = 3 + i; selectSlot(3 + i); return; }
        }

    }


    // ---- the seats' bet rows ----

    // Index of the slot whose tile is TerrainMidlet's empty tile, or -1 if none.
    private int findSlotIndex() {
        // Returns the first slot whose chipId equals playerId, so with duplicates the earliest
        // wins.
        for (int i = 0; i < slots.size(); i++) {
            if (((Slot) slots.elementAt(i)).chipId == playerId) {
                return i;
            }
        }
        return -1;
    }

    private void updateOccupied() {
        int i = findSlotIndex();
        if (i >= 0 && i < slots.size()) {
            // 1 when the local seat's slot is active, else 0; also 0 when no slot matches.
            occupied = ((Slot) slots.elementAt(i)).active ? 1 : 0;
        } else {
            occupied = 0;
        }
    }

    public void setSlotBytes(int i, byte[] bytes) {
        // Out-of-range seats are ignored; a short array updates only its first entries and leaves
        // the rest.
        if (i < 0 || i >= 8) return;
        for (int j = 0; j < 6 && j < bytes.length; j++) {
            // Masking makes the byte unsigned, so -1 is stored as 255.
            betTable[i][j] = bytes[j] & 0xFF;
        }
        int idx = findSlotIndex();
        // When the row belongs to the local player's slot, it is also copied into pending.
        if (idx == i) {
            for (int j = 0; j < 6 && j < bytes.length; j++) {
                pending[j] = bytes[j] & 0xFF;
            }
        }
    }

    public void clearCells() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 6; j++) {
                betTable[i][j] = 0;
            }
        }
    }


    // ---- drawing a box's chips and a seat's coins ----

    private void drawGrid(Graphics g, int x, int y, int size, int column) {
        // The first chip sits 16 pixels in from the box's bottom-right corner and each further
        // seat is drawn 12 pixels to the left, at most 4 seats per box; for a box at x it gives
        // x+24, x+12, x and x-12.
        int startX = x + size - 16;
        int startY = y + size - 16;
        int step = 12;
        int cell = 12;
        int maxSlots = 8;
        int shown = 0;
        int maxShown = 4;
        for (int i = 0; i < maxSlots && shown < maxShown; i++) {
            if (i >= slots.size()) continue;
            Slot slot = (Slot) slots.elementAt(i);
            if (slot.chipId == -1 || slot.chipId == NONE) continue;
            int amount = betTable[i][column];
            if (amount <= 0) continue;
            int mx = startX - shown * step;
            try {
                // Icon row = position of this slot among the filled slots before it
                int iconRow = 0;
                for (int j = 0; j <= i; j++) {
                    if (j < slots.size()) {
                        Slot other = (Slot) slots.elementAt(j);
                        if (other.chipId != -1 && other.chipId != NONE) {
                            if (j == i) {
                                break;
                            }
                            iconRow++;
                        }
                    }
                }
                // The same occupied-seat rank modulo 4 that drawSlotBadge uses, so a seat's chips
                // and badge share a color.
                int row = iconRow % 4;
                g.drawRegion(chipImage, 0, row * 12, cell, cell,
                        0, mx, startY, 0);
                g.setColor(0x000000);
                Fonts.normal.drawString(g, String.valueOf(amount), mx + 6, startY + 8, 2);
            } catch (Exception e) {
                // If drawRegion throws, for example because the region falls outside the image, a
                // plain colored square with the number is drawn instead.
                int[] colors = {0x00ff00, 0xffff00, 0xff0000, 0xff00ff};
                g.setColor(colors[shown % 4]);
                g.fillRect(mx, startY, cell, cell);
                Fonts.normal.drawString(g, String.valueOf(amount), mx + 6, startY + 8, 2);
            }
            shown++;
        }
    }

    private void drawLabel(Graphics g, Slot slot, int cx, int cy) {
        // Only chipId -1 is skipped here; a slot whose chipId is NONE still gets its coin label.
        if (slot == null || slot.chipId == -1) return;
        String text = formatCount(slot.getQuantity()) + Texts.coinSuffix();
        Fonts.normal.drawString(g, text, cx, cy, 2);
    }

    private String formatCount(long n) {
        // Truncates to whole units: 2500000 shows as "2tr" and 1500 as "1k"; negative numbers fail
        // every check and are shown in full.
        if (n >= 1000000000L) return (n / 1000000000L) + "t\u1ef7";
        if (n >= 1000000L) return (n / 1000000L) + "tr";
        if (n >= 1000L) return (n / 1000L) + "k";
        return String.valueOf(n);
    }

    private void drawSlotBadge(Graphics graphics, int index, int x, int y) {
        if (index < 0 || index >= slots.size())
            return;
        Slot slot = (Slot) slots.elementAt(index);
        if (slot.chipId == -1 || slot.chipId == NONE)
            return;

        int total = 0;
        // The seat's chips on all six faces; for example 2, 0, 3, 0, 0, 0 gives 5, and a seat with
        // no chips gets no badge.
        for (int k = 0; k < 6; k++) total += betTable[index][k];
        if (total <= 0) return;

        try {
            // Find the color index for this slot
            int k = 0;
            // Counts the occupied seats before this one to choose the chip color, as drawGrid
            // does.
            for (int slotIndex = 0; slotIndex <= index; slotIndex++) {
                if (slotIndex >= slots.size())
                    continue;
                slot = (Slot) slots.elementAt(slotIndex);
                if (slot.chipId != -1 && slot.chipId != NONE) {
                    if (slotIndex == index)
                        break;
                    k++;
                }
            }
            int colorIndex = k % 4;
            int spriteH = 12;
            int spriteW = 12;
            int drawX = x - spriteW / 2;
            graphics.drawRegion(chipImage, 0, colorIndex * spriteH, spriteW, spriteH,
                    javax.microedition.lcdui.game.Sprite.TRANS_NONE, drawX, y, 0);
            graphics.setColor(0x000000);
            Fonts.normal.drawString(graphics, String.valueOf(total), drawX + 6, y + 8, Graphics.VCENTER);
        } catch (Exception e) {
            // If drawRegion fails, a colored square with an outline and the total in the small
            // font is drawn instead.
            int[] colors = {0x00FF00, 0xFFFF00, 0xFF0000, 0xFF00FF};
            int k = 0;
            for (int slotIndex = 0; slotIndex <= index; slotIndex++) {
                if (slotIndex >= slots.size()) continue;
                slot = (Slot) slots.elementAt(slotIndex);
                if (slot.chipId != -1 && slot.chipId != NONE) {
                    if (slotIndex == index) break;
                    k++;
                }
            }
            graphics.setColor(colors[k % 4]);
            graphics.fillRect(x - 6, y, 12, 12);
            graphics.setColor(0x000000);
            graphics.drawRect(x - 6, y, 12, 12);
            Fonts.small.drawString(graphics, String.valueOf(total), x, y + 8, Graphics.VCENTER);
        }
    }


/**
 * Draws the information of a slot and of the chosen slots.
 */

    private void drawSlotButtons(Graphics g, Slot s, int selX, int selY, int slotMode) {
        // drawSlotOverlay always passes mode, so isSlotAllowed is true and the condition comes
        // down to !restrictSlots && !busy; in confirm mode before confirming, every other seat
        // shows "ok", otherwise only the ready ones do.
        if ((!restrictSlots || !isSlotAllowed(slotMode)) && !busy) {
            if (confirmMode && !confirmed) {
                if (s.ownerId != playerId) {
                    Fonts.normal.drawString(g, "ok", selX, selY - 32, 2);
                }
            } else if (s.ready && s.ownerId != playerId) {
                Fonts.normal.drawString(g, "ok", selX, selY - 32, 2);
            }
        }
        // The player's own slot gets its own label
        if (s.ownerId == playerId) {
            // Drawn at the same spot as "ok", and the local player's own seat never gets "ok".
            Fonts.normal.drawString(g, Texts.ownerLabel(), selX, selY - 32, 2);
        }
    }

    private void drawTitleInfo(Graphics g, int mapType) {
        // render passes 0, so the line is at y 115.
        int baseY = mapType + 20;
        // Shown only to the move phase's owner once a source is chosen.
        if (transferMode && canTransfer() && sourceIndex >= 0) {
            if (targetIndex < 0) {
                Fonts.normal.drawString(g, "Nguồn: " + faceNames[sourceIndex] + " - Chọn đích", 10, baseY + 95, 0);
            } else {
                // Show the source and the target
                Fonts.normal.drawString(g, "Tả: " + faceNames[sourceIndex] + " -> " + faceNames[targetIndex], 10, baseY + 95, 0);
            }
        }
    }

// Canvas that draws the slots in the slot list, each with its sprites and labels.

    // draws all active slots
    public void paintSlots(Graphics g) {
        if (slots.size() == 0) return;
        // Outside mode 7, up to 8 seats are drawn at their own xs/ys; seats with state -1 are
        // skipped, and even seats' sprites are shifted 2 px right, odd seats' 2 px left.
        if (mode != 7) {
            for (int i = 0; i < 8; i++) {
                if (i >= slots.size()) continue;
                Slot slot = (Slot) slots.elementAt(i);
                if (slot.state == -1) continue;

                boolean flip = (i % 2) != 0;
                sheet.drawFrame(g, slot.sprite, 5,
                        xs[i] + (flip ? -2 : 2),
                        ys[i] + (GameScreen.compactLayout ? 8 : 13),
                        flip ? 0 : 2, slot.frame);

                if (slot.image != null) {
                    g.drawImage(slot.image, xs[i] - 18,
                            ys[i] - (Fonts.normal.lineHeight() - 4), 0);
                }

                drawIcon(g, slot.spriteId, xs[i], ys[i] - 21, 3);

                // Both branches draw the same marker; mode 5 always uses oddSeats, otherwise even
                // slots use evenSeats.
                if (overlayOn && isVisible(i)) {
                    ((mode != 5 && i % 2 == 0) ? Resources.evenSeats : Resources.oddSeats)
                            .drawFrameAt(g, slot.markerFrame, xs[i], ys[i] + 15, 2);
                } else {
                    ((mode != 5 && i % 2 == 0) ? Resources.evenSeats : Resources.oddSeats)
                            .drawFrameAt(g, slot.markerFrame, xs[i], ys[i] + 15, 2);
                }

                // Seat numbers are shown 1-based.
                drawIndex(g, i, xs[i], ys[i] + 5);
                drawLabel(g, slot, xs[i], ys[i] + 25);
                drawSlotOverlay(g, slot, xs[i], ys[i], i);
            }
        } else {
            // mode 7: every slot is drawn at the first slot's position
            for (int i = 0; i < slots.size(); i++) {
                Slot slot = (Slot) slots.elementAt(i);
                if (slot.state == -1) continue;
                boolean flip = (i % 2) != 0;
                sheet.drawFrame(g, slot.sprite, 5,
                        xs[0] + (flip ? -2 : 2),
                        ys[0] + (GameScreen.compactLayout ? 8 : 13),
                        flip ? 0 : 2, slot.frame);

                if (slot.image != null) {
                    g.drawImage(slot.image, xs[0] - 18,
                            ys[0] - (Fonts.normal.lineHeight() - 4), 0);
                }

                drawIcon(g, slot.spriteId, xs[0], ys[0] - 21, 3);

                // sheet depends on slot parity
                ((i % 2) != 0 ? Resources.oddSeats : Resources.evenSeats)
                        .drawFrameAt(g, slot.markerFrame, xs[0], ys[0] + 15, 2);

                drawIndex(g, i, xs[0], ys[0] + 5);
                drawLabel(g, slot, xs[0], ys[0] + 25);
                drawSlotOverlay(g, slot, xs[0], ys[0], i);
            }
        }
    }

    // ---- drawing the table ----

   @Override
   public void paint(Graphics g) {
      // The result view's names for the selection and the roll state.
      this.dealt = this.selectedIndex;
      this.spinning = this.running;
      this.shuffling = this.paused;
      try {
         g.setColor(0, 102, 102);
         g.fillRect(0, 0, Config.screenWidth, Config.screenHeight);
         // In the compact layout the background strips move up 20 pixels.
         if (GameScreen.compactLayout) {
            g.translate(0, -15);
            g.translate(0, -5);
         }

         g.setColor(12965614);
         g.fillRect(0, Config.screenHeight - 96, Config.screenWidth, 45);
         // This loop covers only the whole 33-pixel tiles that fit the width, offset by one tile.
         // The lower strip's loop below runs once per pixel of width, so it draws far more tiles than are
         // visible.
         for (int i = 0; i < Config.screenWidth / lineImage.getWidth(); i++) {
            g.drawRegion(lineImage, 0, 16, 33, 8, 0, (i + 1) * 33, Config.screenHeight - 96, 0);
         }

         g.fillRect(0, Config.screenHeight - 68, Config.screenWidth, 68);
         g.fillRect(0, Config.screenHeight - 96 - 12, 75, 45);
         g.fillRect(Config.screenWidth - 75, Config.screenHeight - 96 - 12, 75, 45);
         g.setColor(6985149);
         g.drawRect(-1, Config.screenHeight - 96 - 12, 76, 45);
         g.drawRect(Config.screenWidth - 76, Config.screenHeight - 96 - 12, 76, 45);
         g.setColor(9289);
         g.drawLine(76, Config.screenHeight - 96 - 12, 76, Config.screenHeight - 96 + 33);
         g.drawLine(Config.screenWidth - 77, Config.screenHeight - 96 - 12, Config.screenWidth - 77, Config.screenHeight - 96 + 33);

         for (int i = 0; i < Config.screenWidth; i++) {
            g.drawRegion(lineImage, 0, 16, 33, 8, 0, i * 33, Config.screenHeight - 68, 0);
         }

         g.setColor(6985149);
         g.drawLine(0, Config.screenHeight - 60, Config.screenWidth, Config.screenHeight - 60);
         for (int i = 0; i < 2; i++) {
            g.drawRegion(lineImage, 0, 16, 33, 8, 0, i * 33, Config.screenHeight - 96 - 20, 0);
            g.drawRegion(lineImage, 0, 16, 33, 8, 0, Config.screenWidth - i * 33, Config.screenHeight - 96 - 20, 24);
         }

         g.drawRegion(lineImage, 0, 0, 33, 8, 0, 66, Config.screenHeight - 96 - 20, 0);
         g.drawRegion(lineImage, 0, 8, 33, 8, 0, Config.screenWidth - 66, Config.screenHeight - 96 - 20, 24);
         // Clears the vertical translation; the compact layout then shifts the reels and boxes up
         // 15 pixels only.
         g.translate(0, -g.getTranslateY());
         if (GameScreen.compactLayout) {
            g.translate(0, -15);
         }

         int cell = 54;
         int frameCount = baucuaImage.getHeight() / cell;
         int reelGap = 8;
         int midX = Config.screenWidth / 2;
         // Three reels with two gaps are 178 pixels wide, so a 240-pixel screen starts them at x
         // 31.
         int reelLeft = midX - (3 * cell + 2 * reelGap) / 2;
         if (this.revealed) {
            for (int reel = 0; reel < 3; reel++) {
               int reelX = reelLeft + reel * (cell + reelGap);
               long now = System.currentTimeMillis();
               long sinceRound = now - this.startTime;
               int spriteFrame;
               // Only 3 s into the result does a reel show its real face; before that, while
               // running or paused, it shows a frame from GameUtil.randomRange(6, 8), and an idle
               // reel shows frame 0.
               if (this.resultShown && sinceRound >= 3000L) {
                  spriteFrame = this.dice[reel];
               } else if (!this.spinning && !this.shuffling) {
                  spriteFrame = 0;
               } else {
                  long sinceFrame = now - this.lastFrameAt;
                  if (sinceFrame >= 200L) {
                     this.lastFrameAt = now;
                  }
                  spriteFrame = GameUtil.randomRange(6, 8);
               }

               try {
                  // A frame index past the strip falls back to frame 0; drawing errors are
                  // swallowed, so a reel can be missing without an error.
                  if (spriteFrame >= frameCount) {
                     spriteFrame = 0;
                  }

                  g.drawRegion(baucuaImage, 0, spriteFrame * cell, cell, cell, 0, reelX, 10, 0);
               } catch (Exception e) {
               }
            }
         }

         int slotSize = 40;
         int slotGap = 5;
         int slotLeft = midX - (3 * slotSize + 2 * slotGap) / 2;
         // Rows at y 94 and 144, matching tryPlace's hit boxes.
         int topRowY = 20 + cell + 20;
         int bottomRowY = topRowY + slotSize + 10;

         for (int col = 0; col < 3; col++) {
            int slotX = slotLeft + col * (slotSize + slotGap);

            try {
               // The ring and arrow appear only while the table is interactive, so they vanish
               // during a roll.
               if (this.isInteractive() && this.dealt == col) {
                  // green ring around the selected slot
                  g.setColor(65280);
                  int ringX = slotX + slotSize / 2;
                  int ringY = topRowY + slotSize / 2;
                  int outerRadius = slotSize / 2 + 3;

                  // Three rings of radius 23, 22 and 21, each plotted as 36 single points, one
                  // every 10 degrees.
                  for (int radius = outerRadius; radius >= outerRadius - 2; radius--) {
                     for (int angle = 0; angle < 360; angle += 10) {
                        int px = ringX + (int) (radius * Math.cos(angle * 3.141592653589793 / 180.0));
                        int py = ringY + (int) (radius * Math.sin(angle * 3.141592653589793 / 180.0));
                        if (px >= 0 && px < Config.screenWidth && py >= 0 && py < Config.screenHeight) {
                           g.drawLine(px, py, px, py);
                        }
                     }
                  }

                  // yellow arrow below the selected slot
                  g.setColor(16776960);
                  int stemX = ringX - 1;
                  int stemY = topRowY + slotSize + 4;
                  g.fillRect(stemX, stemY, 3, 6);

                  int lineY = stemY - 4;

                  for (int step = 0; step < 4; step++) {
                     int halfWidth = step + 1;
                     int fromX = ringX - halfWidth;
                     int toX = ringX + halfWidth;

                     for (int x = fromX; x <= toX; x++) {
                        g.drawLine(x, lineY, x, lineY);
                     }

                     lineY++;
                  }
               }

               g.drawRegion(odatImage, 0, col * slotSize, slotSize, slotSize, 0, slotX, topRowY, 0);
               long sinceRound = System.currentTimeMillis() - this.startTime;
               // 3 s into the result, a winning box is filled green and shows the local seat's
               // chips on it.
               if (this.resultShown && this.winningBets[col] > 0 && sinceRound >= 3000L) {
                  g.setColor(65280);
                  g.fillRect(slotX, topRowY, slotSize, slotSize);
                  g.drawRegion(odatImage, 0, col * slotSize, slotSize, slotSize, 0, slotX, topRowY, 0);
                  Fonts.title.drawString(g, String.valueOf(this.winningBets[col]), slotX + slotSize / 2, topRowY + slotSize / 2, 2);
               }

               this.drawGrid(g, slotX, topRowY, slotSize, col);
            } catch (Exception e) {
            }
         }

         for (int col = 0; col < 3; col++) {
            int slotX = slotLeft + col * (slotSize + slotGap);
            // The bottom row shows boxes 3..5, taken from rows 3..5 of odatImage.
            int slotIndex = col + 3;

            try {
               if (this.isInteractive() && this.dealt == slotIndex) {
                  // green ring around the selected slot
                  g.setColor(65280);
                  int ringX = slotX + slotSize / 2;
                  int ringY = bottomRowY + slotSize / 2;
                  int outerRadius = slotSize / 2 + 3;

                  for (int radius = outerRadius; radius >= outerRadius - 2; radius--) {
                     for (int angle = 0; angle < 360; angle += 10) {
                        int px = ringX + (int) (radius * Math.cos(angle * 3.141592653589793 / 180.0));
                        int py = ringY + (int) (radius * Math.sin(angle * 3.141592653589793 / 180.0));
                        if (px >= 0 && px < Config.screenWidth && py >= 0 && py < Config.screenHeight) {
                           g.drawLine(px, py, px, py);
                        }
                     }
                  }

                  // yellow arrow below the selected slot
                  g.setColor(16776960);
                  int stemX = ringX - 1;
                  int stemY = bottomRowY + slotSize + 4;
                  g.fillRect(stemX, stemY, 3, 6);

                  int lineY = stemY - 4;

                  for (int step = 0; step < 4; step++) {
                     int halfWidth = step + 1;
                     int fromX = ringX - halfWidth;
                     int toX = ringX + halfWidth;

                     for (int x = fromX; x <= toX; x++) {
                        g.drawLine(x, lineY, x, lineY);
                     }

                     lineY++;
                  }
               }

               g.drawRegion(odatImage, 0, slotIndex * slotSize, slotSize, slotSize, 0, slotX, bottomRowY, 0);
               long sinceRound = System.currentTimeMillis() - this.startTime;
               if (this.resultShown && this.winningBets[slotIndex] > 0 && sinceRound >= 3000L) {
                  g.setColor(65280);
                  g.fillRect(slotX, bottomRowY, slotSize, slotSize);
                  g.drawRegion(odatImage, 0, slotIndex * slotSize, slotSize, slotSize, 0, slotX, bottomRowY, 0);
                  Fonts.title.drawString(g, String.valueOf(this.winningBets[slotIndex]), slotX + slotSize / 2, bottomRowY + slotSize / 2, 2);
               }

               this.drawGrid(g, slotX, bottomRowY, slotSize, slotIndex);
            } catch (Exception e) {
            }
         }

         // Clears the bottom band before the seats are drawn over it.
         g.setColor(0, 102, 102);
         g.fillRect(0, Config.screenHeight - 65, Config.screenWidth, 70);
         this.paintSlots(g);
         if (this.resultShown) {
            Fonts.title.drawString(g, "K\u1ebeT QU\u1ea2!", GameScreen.centerX, 10 + cell, 2);

            for (int i = 0; i < this.slots.size(); i++) {
               // Every slot owned by the player with a non-zero result is drawn on the same line,
               // so a later one covers an earlier one.
               if (((Slot) this.slots.elementAt(i)).ownerId == this.playerId && this.winnings[i] != 0L) {
                  String resultLine = this.winnings[i] > 0L ? "Th\u1eafng: +" + this.winnings[i] + " xu" : "Thua: " + this.winnings[i] + " xu";
                  Fonts.normal.drawString(g, resultLine, GameScreen.centerX, 20 + cell * 3, 2);
               }
            }

            if (this.revealed && this.startTime > 0L) {
               long elapsed = System.currentTimeMillis() - this.startTime;
               long remaining = 6000L - elapsed;
               if (remaining > 0L) {
                  // Adding 1 rounds up: 2500 ms left shows 3, so the line appears only in the last
                  // 3 s of the 6 s roll.
                  int seconds = (int) (remaining / 1000L) + 1;
                  if (seconds <= 3) {
                     Fonts.normal.drawString(g, "Reset sau: " + seconds + "s", GameScreen.centerX, 35 + cell * 3, 2);
                  }
               }
            }
         } else {
            // secondsLeft is remainingSeconds times 60, so this shows remainingSeconds.
            int seconds = this.secondsLeft / 60;
            Fonts.normal.drawString(g, "Th\u1eddi gian: " + seconds + "s", GameScreen.centerX, 5 + cell, 2);
            if (this.bettingOpen) {
               Fonts.normal.drawString(g, "Giai \u0111o\u1ea1n c\u01b0\u1ee3c - " + this.phaseName + "s", GameScreen.centerX, 5 + cell + 15, 2);
            } else if (this.finishing) {
               if (this.phase == 0) {
                  this.phase = this.remainingSeconds;
               }

               String phaseLine = "Giai \u0111o\u1ea1n t\u1ea3 - " + this.phase + "s";
               // The turn owner's name is shown only when turnOwner is a valid index into slots.
               if (this.turnOwner >= 0 && this.turnOwner < this.slots.size()) {
                  Slot owner = (Slot) this.slots.elementAt(this.turnOwner);
                  phaseLine = "T\u1ea3 c\u01b0\u1ee3c - " + owner.name + " - " + this.phase + "s";
               }

               Fonts.normal.drawString(g, phaseLine, GameScreen.centerX, 5 + cell + 15, 2);
            } else if (this.allReady && !this.waiting) {
               Fonts.normal.drawString(g, "T\u1ea5t c\u1ea3 \u0111\u00e3 s\u1eb5n s\u00e0ng - B\u1eaft \u0111\u1ea7u game!", GameScreen.centerX, 10 + cell + 15, 2);
            } else if (this.waiting) {
               // nothing is drawn in this state
            }
         }

         this.drawFooter(g, bottomRowY + slotSize + 20);
         // applyState clears hintText on every phase change.
         Fonts.normal.drawString(g, this.hintText, Config.centerX, 230, 2);
         if (this.footerCount != 0) {
            Fonts.normal.drawString(g, this.footerCount + Texts.ownerLabel(), Config.screenWidth / 2, 250, 3);
         }

         // Resets the translation and the clip so render and the soft-key labels draw in plain
         // screen coordinates.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         g.setClip(0, 0, Config.screenWidth, Config.screenHeight);
         this.render(g);
         int nameTextYOffset;
         if (GameScreen.compactLayout) {
            nameTextYOffset = 12;
         } else {
            nameTextYOffset = 3;
         }

         // Soft-key labels are drawn only while this table is the current screen.
         if (Screens.current == this) {
            if (this.leftKey != null) {
               Fonts.small.drawString(g, this.leftKey.label, 5, Config.screenHeight - Fonts.small.lineHeight() - nameTextYOffset, 0);
            }

            if (this.centerKey != null) {
               Fonts.small.drawString(g, this.centerKey.label, Config.centerX, Config.screenHeight - Fonts.small.lineHeight() - nameTextYOffset, 2);
            }

            if (this.rightKey != null) {
               Fonts.small.drawString(g, this.rightKey.label, Config.screenWidth - 5, Config.screenHeight - Fonts.small.lineHeight() - nameTextYOffset, 1);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


    // ---- opening the table, its timers and its drawing helpers ----

    /** Opens the table with the room's seats; the server's table messages reach it while it is open. */
    public static BauCuaCanvas open(Vector seats, int mode, int playerId) {
        BauCuaCanvas table = new BauCuaCanvas();
        table.slots = seats;
        table.mode = mode;
        table.playerId = playerId;
        // Captured before the table is shown, so close can return to the room.
        table.parent = Screens.current;
        // The table's seats start not ready; close gives the room's seats back their ready flags.
        table.roomReady = new boolean[seats.size()];
        for (int i = 0; i < seats.size(); i++) {
            table.roomReady[i] = ((Slot) seats.elementAt(i)).ready;
            ((Slot) seats.elementAt(i)).ready = false;
        }
        // init runs last; it registers the table and builds the soft keys for the seats set above.
        table.init();
        return table;
    }

    private void loadResources() {
        // One sheet serves both marker resources, so the even and odd seat markers come from the
        // same frames here.
        sheet = new SpriteSheet(chipImage, 12, 12);
        Resources.evenSeats = sheet;
        Resources.oddSeats = sheet;
        for (int i = 0; i < 8; i++) {
            // A 240-pixel screen puts the odd seats at x 220.
            xs[i] = i % 2 == 0 ? 20 : Config.screenWidth - 20;
            ys[i] = 40 + (i / 2) * 40;
        }
        loaded = true;
    }

    private void resetBuffers() {
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 6; j++) {
                betTable[i][j] = 0;
            }
        }
        // winningBets and pending have six entries, like a bet row.
        for (int j = 0; j < 6; j++) {
            winningBets[j] = 0;
            pending[j] = 0;
        }
        messages.removeAllElements();
    }

    private void startLoop() {
        // From here server messages reach this table through Network.diceTable.
        instance = this;
        Network.diceTable = this;
        initialized = true;
        updateMenu();
    }

    /** The table's frame: timers and the pending tap, then the keys. */
    private void preUpdate() {
        // Counts down to 0 and no lower.
        if (pendingCount > 0) {
            pendingCount--;
        }
        tick();
        // Derived after tick, so paint shows this frame's value.
        phaseName = String.valueOf(remainingSeconds);
        secondsLeft = remainingSeconds * 60;
        onUpdate();
    }

    private void spawnNext() {
        // At most one tap is handled per frame, and only if tryPlace's checks pass.
        if (tapped) {
            tapped = false;
            tryPlace();
        }
    }

    /** The three dice arrived: the reels roll, the faces are counted and logged. */
    private void updateFrame() {
        running = true;
        revealed = true;
        resultShown = true;
        updateCounts();
        for (int c = 0; c < 6; c++) {
            // Takes the local seat's chips on each face that came up, not multiplied by the count;
            // dice 1, 1, 4 with row 0, 2, 0, 0, 5, 1 give 0, 2, 0, 0, 5, 0.
            winningBets[c] = rollCounts[c] > 0 && currentIndex >= 0 && currentIndex < 8 ? betTable[currentIndex][c] : 0;
        }
        logEvent();
    }

    /** The 6 s of the roll are over: the round is reset. */
    private void onTimeout() {
        // Clears the roll and phase flags so the reels vanish and the keys work again, since
        // paused is cleared.
        resultShown = false;
        revealed = false;
        paused = false;
        isPlaying = false;
        isWaiting = false;
        // Neither bets nor chip moves take the keys before the next round.
        betMode = false;
        transferMode = false;
        // All bets and levels are cleared, so the next round starts empty.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 6; j++) {
                betTable[i][j] = 0;
            }
        }
        for (int j = 0; j < 6; j++) {
            betLevels[j] = 0;
        }
        // Back before play: no phase line, and every seat gets ready again (as the server resets them).
        bettingOpen = false;
        finishing = false;
        phase = 0;
        remainingSeconds = 0;
        for (int i = 0; i < slots.size(); i++) {
            ((Slot) slots.elementAt(i)).ready = false;
        }
        // The table's view comes back with the soft keys of the next round (CanvasTask).
        new CanvasTask(this).run();
    }

    private void stop() {
        running = false;
    }

    /** A new phase from the server: mode 1 is the betting phase, the others the moving phase with its turn owner. */
    private void applyState() {
        // isPlaying and isWaiting are always opposite here, so exactly one phase's flags and keys
        // are on.
        isPlaying = active;
        isWaiting = !active;
        turnOwner = pendingValue;
        bettingOpen = isWaiting;
        finishing = isPlaying;
        betMode = isWaiting;
        transferMode = isPlaying;
        hintText = "";
        phase = 0;
        selectingSource = true;
        // The soft keys are rebuilt for the new phase.
        updateMenu();
    }

    private void refreshMenu() {
        // 1 when the local seat exists and is ready, else 0.
        currentTurn = currentIndex >= 0 && currentIndex < slots.size() && ((Slot) slots.elementAt(currentIndex)).ready ? 1 : 0;
    }

    private boolean canPlayCard() {
        for (int c = 0; c < 6; c++) {
            // Seat indices outside 0..7 give false.
            if (currentIndex >= 0 && currentIndex < 8 && betTable[currentIndex][c] > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean canTransfer() {
        // Only during the move phase, and only for the seat that owns it.
        return isPlaying && turnOwner == getLocalId();
    }

    /** Negative while chips may not be moved. */
    private int getTransferStatus() {
        // 0 when moves are allowed, -1 otherwise.
        return canTransfer() ? 0 : -1;
    }

    public int getLocalId() {
        // -1 until setCurrentSlot picks a seat.
        return currentIndex;
    }

    public boolean isInteractive() {
        // False during a roll (paused) and after close.
        return !paused && !closed;
    }

    private boolean isSlotAllowed(int slotMode) {
        return slotMode == mode;
    }

    private boolean isVisible(int i) {
        // True only for the seat that owns the move phase.
        return i == turnOwner;
    }

    /** The bet levels changed: the total follows and the soft keys are rebuilt. */
    public void refreshBets() {
        // Levels 1, 0, 3, 0, 0, 6 give 10; the levels are not sent here, sendCodes does that.
        totalBet = 0;
        for (int i = 0; i < 6; i++) {
            totalBet += betLevels[i];
        }
        updateMenu();
    }

    private void refreshDisplay() {
        dirty = true;
        refreshBets();
    }

    public void close() {
        // closed makes isInteractive false, and clearing Network.diceTable stops server messages
        // from reaching this table.
        closed = true;
        Network.diceTable = null;
        // slots must still hold at least as many seats as open saw, since each saved flag is
        // written back by index.
        for (int i = 0; i < roomReady.length; i++) {
            ((Slot) slots.elementAt(i)).ready = roomReady[i];
        }
        // Returns to the room only if the table is still the current screen.
        if (Screens.current == this) {
            Screens.show(parent);
        }
    }

    /** The last lines of the event log. */
    private void drawFooter(Graphics g, int y) {
        // With 7 messages the footer starts at index 4, one small-font line each.
        int first = messages.size() > 3 ? messages.size() - 3 : 0;
        for (int i = first; i < messages.size(); i++) {
            Fonts.small.drawString(g, (String) messages.elementAt(i), 5, y + (i - first) * Fonts.small.lineHeight(), 0);
        }
    }

    private void drawIcon(Graphics g, int spriteId, int x, int y, int anchor) {
        sheet.drawFrameAt(g, spriteId, x, y, anchor);
    }

    private void drawIndex(Graphics g, int i, int x, int y) {
        Fonts.small.drawString(g, String.valueOf(i + 1), x, y, 2);
    }

    private void drawSlotOverlay(Graphics g, Slot slot, int x, int y, int i) {
        drawSlotButtons(g, slot, x, y, mode);
        drawSlotBadge(g, i, x, y - 20);
    }

    /** Sends a turn code (TurnAction). */
    public void sendTurn(int code) {
        // The code goes out with an empty payload.
        GameController.getInstance().sendTable((byte) code, new byte[0]);
    }

    /** Marks the local seat ready or not and sends the ready code with the flag. */
    public void setReady(boolean ready) {
        // The local flag is set first, then code 0 goes out with 1 for ready and 0 for not ready.
        if (currentIndex >= 0 && currentIndex < slots.size()) {
            ((Slot) slots.elementAt(currentIndex)).ready = ready;
        }
        GameController.getInstance().sendTable((byte) 0, new byte[] {(byte) (ready ? 1 : 0)});
    }
}
