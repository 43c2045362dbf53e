package game;

import java.util.Vector;

final class MenuBuilder
  implements Command {
  private MenuSource source;

  MenuBuilder(MenuSource source) {
    this.source = source;
  }

  @Override
  public final void execute() {
    CharacterData characters = source.characters;
    Vector menu = new Vector();
    for (int ctr = 0; ctr < characters.states.size(); ctr++) {
      GameState state = (GameState) characters.states.elementAt(ctr);
      // Only states that hold a real slot get an entry; both the NO_SLOT marker and -1 are
      // skipped, so an empty state list shows an empty menu.
      if (state.slotId != TerrainMidlet.NO_SLOT && state.slotId != -1) {
        menu.addElement(new NamedBinding(state.name, new StateAction(state)));
      }
    }
    // Menu entries keep the order of the character states.
    MenuHelper.display(menu, 0);
  }
}
