package game;

final class ScreenTask
  implements Action
{
  private CountedScreen screen;
  
  ScreenTask(CountedScreen screen) {
    this.screen = screen;
  }
  
  // Restores the saved values of the current slot, refreshes the shared manager and decrements the screen's counter
  @Override
  public final void run() {
    // Both fields are read through the static current slot, so the slot restored depends on
    // CountedScreen.currentSlot at run time, not when this task was created.
    SlotTable.slots[CountedScreen.currentSlot].primary = SlotTable.slots[CountedScreen.currentSlot].savedPrimary;
    SlotTable.slots[CountedScreen.currentSlot].secondary = SlotTable.slots[CountedScreen.currentSlot].savedSecondary;
    CountedScreen.manager.refresh();
    // The counter is read and written back through the held screen.
    CountedScreen.setCounter(this.screen,
      CountedScreen.getCounter(this.screen) - 1);
  }

  /** The screen whose counter this counts down, and its current slot and manager. */
  static class CountedScreen extends BaseScreen {
    static int currentSlot;
    static BaseScreen manager;
    private int counter;

    static int getCounter(CountedScreen screen) {
      return screen.counter;
    }

    static void setCounter(CountedScreen screen, int counter) {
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
