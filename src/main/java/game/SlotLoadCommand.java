package game;

final class SlotLoadCommand implements Action {

  private Owner owner;

  SlotLoadCommand(Owner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The selected index must be valid for slotList, or elementAt throws.
    final SaveSlot slot =
      (SaveSlot) owner.slotList.elementAt(owner.selectedSlot.index);

    // Nothing is stored when no name was entered
    final String slotText = InputDialog.instance.textField.getText();
    // An empty entry skips both the load and the resume message, so the slot's game state stays as
    // it was.
    if (0 != slotText.length()) {
      SlotStore.getInstance().loadSlot(slot.gameState, slotText);
      Dialogs.showMessage(Texts.resumeMessage());
    }
  }

  /** The screen that lists the save slots and holds the chosen one. */
  static final class Owner {
    java.util.Vector slotList = new java.util.Vector();
    Choice selectedSlot;
  }

  static final class Choice {
    int index;
  }

  /** A save slot and the game state stored in it. */
  static final class SaveSlot {
    GameState gameState;
  }

  /** Loads a named save into a game state. */
  abstract static class SlotStore {
    static SlotStore instance;

    static SlotStore getInstance() {
      return instance;
    }

    abstract void loadSlot(GameState state, String name);
  }
}
