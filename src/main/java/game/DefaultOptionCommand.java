package game;

import java.util.Vector;

/**
 * The equipment menu's default option: the stat points. A list of the five stats; the chosen one
 * gets the points typed into StatPointsPrompt's prompt.
 */
final class DefaultOptionCommand implements Action {
	private final MenuCommand menu;

	DefaultOptionCommand(MenuCommand menu) {
		this.menu = menu;
	}

	public void run() {
		StatPoints atlas = TerrainMidlet.statPoints;
		Vector v = new Vector();
		// Exactly five entries, stats 0 to 4, each labelled with its current sum; sums needs at
		// least five values.
		for (int i = 0; i < 5; i++) {
			v.addElement(new NamedBinding(Texts.statName(i, atlas.sums[i]), new Choice(atlas, i)));
		}
		Screens.show(v, 0);
	}

	/** Picks the stat and opens the prompt. */
	private static final class Choice implements Action {
		private final StatPoints atlas;
		private final int index;

		Choice(StatPoints atlas, int index) {
			this.atlas = atlas;
			this.index = index;
		}

		public void run() {
			// The index is stored on the shared StatPoints before the prompt opens, so the prompt
			// acts on the chosen stat.
			atlas.index = index;
			new StatPointsPrompt(atlas).run();
		}
	}
}
