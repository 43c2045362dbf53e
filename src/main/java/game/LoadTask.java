package game;

final class LoadTask
implements Task {
    @Override
    public final void run() {
        // Items are read from GameData each run, then handed to ItemStore.
        ItemStore.load(GameData.loadItems());
    }
}
