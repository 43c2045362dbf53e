package game;

/**
 * Delegates each refresh to its text input, which must be non-null.
 */
final class ItemListState implements Action {
    private TextInput items;

    ItemListState(TextInput items) {
        this.items = items;
    }

    @Override
    public final void run() {
        items.reload();
    }
}
