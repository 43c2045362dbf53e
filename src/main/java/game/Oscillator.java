package game;

/**
 * A value that GameUtil.advance moves by its step, turning at the bounds: the offset of a
 * scrolling (marquee) text.
 */
public final class Oscillator {
	public int value;
	/**
	 * It starts at value 0, moving by -1 on each advance.
	 */
	public int step = -1;
}
