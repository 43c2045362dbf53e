package game;

final class ScreenTask
  implements Task
{
  private GameScreen2 screen;
  
  ScreenTask(GameScreen2 paramGameScreen2) {
    this.screen = paramGameScreen2;
  }
  
  // Restores the saved values of the current slot, refreshes the shared manager and decrements the screen's counter
  @Override
  public final void run() {
    // Both fields are read through the static current slot, so the slot restored depends on
    // GameScreen2.currentSlot at run time, not when this task was created.
    SlotTable.slots[GameScreen2.currentSlot].primary = SlotTable.slots[GameScreen2.currentSlot].savedPrimary;
    SlotTable.slots[GameScreen2.currentSlot].secondary = SlotTable.slots[GameScreen2.currentSlot].savedSecondary;
    GameScreen2.manager.refresh();
    GameScreen2 localGameScreen2 = this.screen;
    // The counter is read and written back through the held screen.
    GameScreen2.setCounter(localGameScreen2,
      GameScreen2.getCounter(localGameScreen2) - 1);
  }

  /** The screen whose counter this counts down, and its current slot and manager. */
  static class GameScreen2 extends BaseScreen {
    static int currentSlot;
    static BaseScreen manager;
    private int counter;

    static int getCounter(GameScreen2 screen) {
      return screen.counter;
    }

    static void setCounter(GameScreen2 screen, int counter) {
      screen.counter = counter;
    }
  }

  /** The slots with their saved values. */
  static final class SlotTable {
    static Entry[] slots = new Entry[0];

    static final class Entry {
      int primary;
      int savedPrimary;
      int secondary;
      int savedSecondary;
    }
  }
}
