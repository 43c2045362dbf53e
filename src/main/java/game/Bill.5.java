package game;

// Works out the price shown for the chosen item, with its bonus and level
// text, refreshes the price display and resets the list scroll position.
public final class Bill extends Page {

	private void updatePriceLabel() {
		this.stage = 1;
		Item item;
		// Clears every item's price and selection before the chosen one is read.
		for (int i = 0; i < this.items.size(); ++i) {
			(item = (Item) this.items.elementAt(i)).price = 0L;
			item.selected = false;
		}

		this.chosen = (Item) this.items.elementAt(this.selectedIndex);
		this.chosenLevel = this.chosen.level;
		if (this.chosen.bonus > 0)
			this.bonusText = "(+" + this.chosen.bonus + ") "
					+ this.chosen.bonusLabel;
		else
			this.bonusText = this.chosen.bonusLabel;

		final String priceText = this.chosen.priceLabel
				+ "\u0111i\u1ec3m"; // điểm

		// Zero or negative levelName leaves the suffix empty.
		this.suffixText = this.chosen.levelName <= 0 ? "" : "("
				+ this.chosen.levelName + Scoring.getPoints() + ")";

		this.priceDisplay = "Gi\u00e1 : " + priceText; // Giá :

		this.refreshPriceView();
		this.scroller.delta = 0;
		// Scroll so the chosen row's group of four is in view, clamped to the list.
		if ((this.scrollY = this.selectedIndex / 4 * 40) < 0)
			this.scrollY = 0;
		// Upper clamp is one row before the chosen index, so index 9 gives 8*40=80 from the group
		// but caps at 320, while index 0 caps at -40, overriding the earlier zero floor.
		if (this.scrollY > this.selectedIndex * 40 - 40)
			this.scrollY = this.selectedIndex * 40 - 40;
	}
}
