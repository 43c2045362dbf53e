package game;

/**
 * Delegates each refresh to its item list, which must be non-null.
 */
final class ItemListState implements Action {
    private ItemList items;

    ItemListState(ItemList items) {
        this.items = items;
    }

    @Override
    public final void run() {
        items.reload();
    }
}
