package game;

final class ItemClearTask
implements Task {
    @Override
    public final void run() {
        // Empties ItemStore; takes no input and returns nothing.
        ItemStore.clear();
    }
}
