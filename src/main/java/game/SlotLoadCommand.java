package game;

final class SlotLoadCommand implements Command {

  private Owner owner;

  SlotLoadCommand(Owner owner) {
    this.owner = owner;
  }

  @Override
  public final void execute() {
    // The selected index must be valid for slotList, or elementAt throws.
    final SaveSlot slot =
      (SaveSlot) owner.slotList.elementAt(owner.selectedSlot.index);

    // Nothing is stored when no name was entered
    final String slotText = MainMenu.slotInput.text();
    // An empty entry skips both the load and the resume message, so the slot's game state stays as
    // it was.
    if (0 != slotText.length()) {
      SlotStore.getInstance().loadSlot(slot.gameState, slotText);
      MainMenu.showMessage(Strings.resumeMessage());
    }
  }
}
