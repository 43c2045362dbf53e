package game;

import java.util.Vector;

/**
 * A screen showing a list that the server fills: its items, and whether a reload was asked for
 * and has not come yet (PageRefresher sets it).
 */
public abstract class PageView extends BaseScreen {
	public Vector items = new Vector();
	/**
	 * Stays set while a requested reload has not yet come back.
	 */
	public boolean refreshing;
}
