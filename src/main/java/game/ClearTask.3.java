package game;

final class ClearTask
implements Task {
    @Override
    public final void update() {
        // Empties ItemStore; takes no input and returns nothing.
        ItemStore.clear();
    }
}
