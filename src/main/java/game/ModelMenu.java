package game;

import java.util.Vector;

final class ModelMenu implements Command {
	ModelMenu(Screen model) {
		this.model = model;
	}

	// Builds the menu entries and shows them with the first one selected.
	@Override
	public final void run() {
		// ModelStartEntry receives this menu so it can reach the menu and its model.
		Vector choices;
		(choices = new Vector()).addElement(new NamedBinding(Labels.label1(),
				new ModelStartEntry(this)));
		choices.addElement(new NamedBinding(Labels.label2(), new ModelOptionsEntry()));
		choices.addElement(new NamedBinding(Labels.label3(), new MatchFormatList()));
		choices.addElement(new NamedBinding(Labels.label4(), new ModelExitEntry()));
		// Index 0 marks the first entry as selected; entries appear in the order they were added,
		// so the list order is the menu order.
		Screens.show(choices, 0);
	}

	final Screen model;
}
