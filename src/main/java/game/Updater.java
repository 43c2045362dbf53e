package game;

final class Updater implements Task {
  private GameList owner;
  
  Updater(GameList owner) {
    this.owner = owner;
  }
  
  /**
   * Casts the selected vector element to GameData, so selectedIndex must be a valid index into
   * items.
   */
  @Override
  public final void run() {
    // open the currently selected entry, then return to the home screen
    GameController.getInstance()
      .open(((GameData) owner.items.elementAt(owner.selectedIndex)).flags);
    
    Navigator.show(HomeScreen.create());
    // Sets a static flag after navigating home.
    GameList.changed = true;
  }
}
