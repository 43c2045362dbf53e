package game;

import java.util.Vector;

final class ModelMenu implements Command {
	ModelMenu(Screen model) {
		this.model = model;
	}

	// Builds the menu entries and shows them with the first one selected.
	@Override
	public final void run() {
		// Action1 receives this menu so it can reach the menu and its model.
		Vector choices;
		(choices = new Vector()).addElement(new NamedBinding(Labels.label1(),
				new Action1(this)));
		choices.addElement(new NamedBinding(Labels.label2(), new Action2()));
		choices.addElement(new NamedBinding(Labels.label3(), new MatchFormatList()));
		choices.addElement(new NamedBinding(Labels.label4(), new Action3()));
		// Index 0 marks the first entry as selected; entries appear in the order they were added,
		// so the list order is the menu order.
		Screens.show(choices, 0);
	}

	final Screen model;
}
