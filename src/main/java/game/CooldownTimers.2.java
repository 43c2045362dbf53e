package game;
import java.util.Vector;

public final class CooldownTimers extends ScreenView {

	public CooldownTimers() {
		new Vector<>();
		dirty = false;
		grid = new Grid(0, 1);
		stamp = 1L;
		tickCount = 0;
		ready = false;
		// Centres a panel about 170 pixels wide horizontally; with a 480-wide screen, originX is
		// 155.
		originX = Layouts.screenWidth / 2 - 85;
		// Centres vertically in the area above the status bar, so the bar's height is excluded
		// first.
		originY = (Layouts.screenHeight - StatusBar.height) / 2 - 85;
		panelWidth = 180;
		arrangeItems();
		style = Resources.defaultStyle();

		// Compact screens use a smaller margin and a taller panel.
		if (Layouts.compactMode) {
			margin = 4;
			panelHeight = 40;
		} else {
			margin = 6;
			panelHeight = 28;
		}

		binding = new NamedBinding(Resources.createName(),
				new Updater(this));
	}

	public final Item currentItem() {
		// Returns null when the list is empty instead of indexing it.
		return (items.size() != 0) ? (Item) items.elementAt(selected) : null;
	}

	public final void clearItems() {
		// Hides and zeroes every item but keeps them in the list.
		for (int i = 0; i < items.size(); i++) {
			((Item) items.elementAt(i)).visible = false;
			((Item) items.elementAt(i)).timer = 0L;
		}

		count = 0;
	}

	public final void show(String title) {
		Layouts.show(title, new Listener(this), new ScreenController(this));
	}
}
