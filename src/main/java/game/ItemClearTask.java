/*
 * An action that, when run, empties the item list that ItemStore holds.
 */
package game;

final class ItemClearTask
implements Action {
    @Override
    public final void run() {
        // This empties the Vector in place, so a Vector handed earlier to ItemStore.load is
        // emptied as well.
        ItemStore.clear();
    }
}
