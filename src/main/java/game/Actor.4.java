package game;

import java.io.PrintStream;

// Handles an action at a given position: overlapping sprites are notified,
// grid cells in range are turned and marked, and all extras are marked done.
public final class Actor {
    /**
     * Despite the name, nothing is printed: the built text is discarded and out is unused; the
     * work is the three passes over actors, grid cells and extras.
     */
    public static void printPosition(int x, int y, byte direction) {
        PrintStream out = System.out;
        new StringBuffer("[u] x= ").append(x).append(" y=").append(y);
        int width = Sprite.getWidth(direction);
        int height = Sprite.getHeight(direction);
        for (int i = 0; i < actors.size(); i++) {
            Sprite actor = (Sprite) actors.elementAt(i);
            if (actor.isActive) {
                // The action box is centred on (x, y), so its corner is half the width and height
                // back; with width 10 at x = 50 it spans 45 to 55.
                if (Collision.overlaps(x - width / 2, y - height / 2, width,
                                       height,
                                       actor.boundsX, actor.boundsY,
                                       actor.boundsWidth, actor.boundsHeight)) {
                    ((Sprite) actors.elementAt(i)).draw(x, y, direction);
                }
            }
        }
        for (int i = 0; i < Grid.cells.length; i++) {
            if (Grid.cells[i] != null) {
                // The cell is tested twelve units above its stored y.
                if (Collision.contains(Grid.cells[i].x,
                                       Grid.cells[i].y - 12,
                                       x - width / 2, y - height / 2, width,
                                       height)) {
                    // Cells of kind 5 or tier 30 keep their direction but are still unblocked and
                    // marked below.
                    if (Grid.cells[i].kind != 5 && Grid.cells[i].tier != 30) {
                        Grid.cells[i].setDirection(x <= Grid.cells[i].x ? 0 : 2);
                    }
                    Grid.cells[i].blocked = false;
                    Grid.cells[i].flagged = true;
                    Grid.cells[i].touched = true;
                }
                // Layer 16 cells advance even when out of range; steps can end at MAX_STEPS + 1.
                if (Grid.cells[i].layer == 16) {
                    // advance steps until a blocked tile or the limit is reached
                    do {
                        if (isBlocked(Grid.cells[i].x,
                                      Grid.cells[i].steps)) {
                            break;
                        }
                        Grid.cells[i].steps++;
                    } while (Grid.cells[i].steps <= MAX_STEPS);
                }
            }
        }
        for (int i = 0; i < Scene.extras.size(); i++) {
            Extra extra = (Extra) Scene.extras.elementAt(i);
            if (extra != null &&
                !extra.done) {
                extra.done = true;
            }
        }
    }
}
