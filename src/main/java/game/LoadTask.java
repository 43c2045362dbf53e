/*
 * Runs as an Action that passes the items from GameData.loadItems into ItemStore.load.
 */
package game;

final class LoadTask
implements Action {
    @Override
    public final void run() {
        ItemStore.load(GameData.loadItems());
    }
}
