package game;

import java.util.Vector;

final class ModelMenu implements Command {
	ModelMenu(Screen model) {
		this.model = model;
	}

	// Builds the menu entries and shows them with the first one selected.
	@Override
	public final void run() {
		// The third entry opens the game list (the lobby).
		Vector choices;
		(choices = new Vector()).addElement(new NamedBinding(Texts.startLabel(),
				new StartAction(new MenuStartAction())));
		choices.addElement(new NamedBinding(Texts.optionsLabel(), new OptionsMenu()));
		choices.addElement(new NamedBinding(Texts.gamesLabel(), GameList.instance));
		choices.addElement(new NamedBinding(Texts.quitLabel(), new TerrainExit()));
		// Index 0 marks the first entry as selected; entries appear in the order they were added,
		// so the list order is the menu order.
		Screens.show(choices, 0);
	}

	final Screen model;
}
