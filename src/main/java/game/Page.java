package game;

/**
 * The page template under the shop pages: a sliding panel (GameBase) with an eased scroll (pos
 * moves toward scrollY, up to max), its start state (started, ready, the target it starts on), the
 * frames since it (re)started, and the soft keys read as keys 0 left, 1 right, 2 centre.
 */
public class Page extends GameBase {
	public int pos;
	public int scrollY;
	public int max;
	public int rest;
	public int velocity;
	public boolean ready;
	public boolean started;
	public Object target;
	public Object startTarget;
	public GameState pendingState;
	/** Frames since the page was (re)started. */
	public int elapsed;
	/** Where the panel starts sliding in from (onStateChanged). */
	public int offset;

	public void tick() {
		// The frame is counted before the base tick runs.
		elapsed++;
		super.tick();
	}

	/** The local player's state changed: the page keeps it and subclasses start over. */
	public void onStateChanged(GameState state) {
		pendingState = state;
	}

	/** Scrolled back to the top. */
	public void reset() {
		pos = 0;
		scrollY = 0;
		// Velocity is cleared as well, so an eased scroll does not carry on after the jump to the
		// top.
		velocity = 0;
	}

	/** Whether soft key k (0 left, 1 right, 2 centre) is pressed. */
	public boolean isKeyDown(byte k) {
		// Left reads key slot 12 and right reads slot 13. Any other k, not only 2, reads slot 5.
		return Input.keys[k == 0 ? 12 : k == 1 ? 13 : 5];
	}
}
