package game;

import java.util.Vector;

final class ModelMenu implements Action {
	ModelMenu(Screen model) {
		this.model = model;
	}

	// Builds the menu entries and shows them with the first one selected.
	@Override
	public final void run() {
		// ModelStartEntry receives this menu so it can reach the menu and its model.
		Vector choices = new Vector();
		choices.addElement(new NamedBinding(Texts.startLabel(),
				new ModelStartEntry(this)));
		// Each run builds new entry objects, so nothing carries over between openings.
		choices.addElement(new NamedBinding(Texts.optionsLabel(), new ModelOptionsEntry()));
		choices.addElement(new NamedBinding(Texts.gamesLabel(), new MatchFormatList()));
		// Quit is added last, as the fourth entry.
		choices.addElement(new NamedBinding(Texts.quitLabel(), new ModelExitEntry()));
		// Index 0 marks the first entry as selected; entries appear in the order they were added,
		// so the list order is the menu order.
		Screens.show(choices, 0);
	}

	final Screen model;
}
