package game;

final class OpenGameAction implements Action {
  /**
   * owner is read when run is called, so the entry opened is the one selected at that moment.
   */
  private GameList owner;
  
  OpenGameAction(GameList owner) {
    this.owner = owner;
  }
  
  /**
   * Casts the selected vector element to GameData, so selectedIndex must be a valid index into
   * items.
   */
  @Override
  public final void run() {
    // open the currently selected entry, then show its room (HomeScreen)
    GameController.getInstance()
      .open(((GameData) owner.items.elementAt(owner.selectedIndex)).flags);
    
    Screens.show(HomeScreen.create());
    // Notes that an entry was opened, after the room is shown.
    GameList.changed = true;
  }
}
