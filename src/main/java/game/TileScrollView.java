/*
 * Keeps a scrolling view over the shared inventory list. Each tick re-reads that list, eases the
 * scroll offset toward its target, clamps it, and copies the candidate into the selection unless
 * cancelled. consume edits the list captured by the last tick, so tick must run first.
 */
package game;

import java.util.Vector;

public final class TileScrollView extends GameBase {
    Vector tiles;
    int tileCount;
    int maxScroll;
    int lineHeight = 20;
    int lineCount;
    int scrollPos;
    int scrollTarget;
    int scrollStep;
    int scrollFraction;
    boolean cancelled;
    boolean showing;
    Item selection;
    Item candidate;

    @Override
    public final void tick() {
        super.tick();
        tiles = EquipmentScreen.inventory;
        tileCount = tiles.size();
        if (tileCount != 0) {
            // When the lines total less than 110, maxScroll is negative and the zero clamp below
            // wins, pinning scrollPos at 0.
            maxScroll = lineHeight * lineCount - 110;
            // ease the scroll position toward its target, carrying the low 4 bits over to the next update
            if (scrollPos != scrollTarget) {
                // The gap times 4, counted in sixteenths, moves a quarter of the gap per tick: a
                // gap of 20 gives a step of 80, so scrollPos grows by 5 and the fraction is 0.
                scrollStep = scrollTarget - scrollPos << 2;
                scrollFraction += scrollStep;
                scrollPos += scrollFraction >> 4;
                scrollFraction &= 0xf;
            }
            if (scrollPos > maxScroll) {
                scrollPos = maxScroll;
            }
            if (scrollPos < 0) {
                scrollPos = 0;
            }
            if (cancelled) {
                selection = null;
                return;
            }
            selection = candidate;
        }
    }

    public final void consume(int id, long amount) {
        for (int i = 0; i < tiles.size(); i++) {
            Item tile = (Item) tiles.elementAt(i);
            // Non-stackable tiles match on id and stackable ones on materialId; only the first
            // match is charged before returning.
            if (!tile.stackable) {
                if (tile.id != id) continue;
                tile.count -= amount;
                // Counts stop at zero, and an emptied tile is dropped from the shared list.
                if (tile.count <= 0L) {
                    tile.count = 0L;
                    tiles.removeElement(tile);
                }
                return;
            }
            if (tile.materialId == id) {
                tile.count -= amount;
                if (tile.count <= 0L) {
                    tile.count = 0L;

                    tiles.removeElement(tile);
                }
                return;
            }
        }
    }

}
