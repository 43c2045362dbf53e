package game;

public final class Bill extends Page {

    @Override
    public final void update() {
        // Each key flag is cleared once handled so one press fires only one action per frame.
        if (GameState.keys[5] || this.isKeyDown((byte) 2)) {
            GameState.keys[5] = false;
            if (this.tile != null && this.tile.data != null) {
                this.tile.data.activate();
            }
        }
        // Key 12 and key 13 are ignored while key 5 is held, so the primary action cannot also
        // fire them.
        if ((GameState.keys[12] || this.isKeyDown((byte) 0)) && !GameState.heldKeys[5]) {
            GameState.keys[12] = false;
            if (this.selectedTile != null && this.selectedTile.data != null) {
                this.selectedTile.data.activate();
            }
        }
        // Because && binds tighter than ||, the held-key-5 check guards only isKeyDown((byte) 1),
        // not GameState.keys[13].
        if (GameState.keys[13] || this.isKeyDown((byte) 1) && !GameState.heldKeys[5]) {
            GameState.keys[13] = false;
            if (this.secondaryTile != null && this.secondaryTile.data != null) {
                this.secondaryTile.data.activate();
            }
        }
        if (this.adjustMode) {
            Tile current = this.getCurrentTile();
            if (GameState.keys[4] || GameState.pointerMoved && GameState.isInside(GameState.width / 2 - 100, GameState.height / 2 - 100, 100, 200)) {
                GameState.keys[4] = false;
                --this.scrollOffset;
                // Reaching zero deactivates the current tile and pins the offset there, so it
                // never goes negative.
                if (this.scrollOffset <= 0) {
                    current.active = false;
                    this.scrollOffset = 0;
                }
                current.amount = this.scrollOffset;
            }
            if (GameState.keys[6] || GameState.pointerMoved && GameState.isInside(GameState.width / 2, GameState.height / 2 - 100, 100, 200)) {
                GameState.keys[6] = false;
                // Within the first 5 ticks an offset above 100 snaps back to 100 instead of
                // growing.
                if (current.elapsed <= 5L && this.scrollOffset > 100) {
                    this.scrollOffset = 100;
                } else {
                    ++this.scrollOffset;
                }
                current.amount = this.scrollOffset;
                current.active = true;
            }
        } else {
            if (GameState.keys[4]) {
                GameState.keys[4] = false;
                this.selectedIndex--;
                if (this.selectedIndex < 0) {
                    // Left and right wrap around the list ends, while up and down below clamp to
                    // the first or last item.
                    this.selectedIndex = this.itemCount - 1;
                }
                this.refreshSelection();
            }
            if (GameState.keys[6]) {
                GameState.keys[6] = false;
                this.selectedIndex++;
                if (this.selectedIndex > this.itemCount - 1) {
                    this.selectedIndex = 0;
                }
                this.refreshSelection();
            }
            if (GameState.keys[8]) {
                GameState.keys[8] = false;
                // Moves one column across; with 4 items per column, index 2 becomes 6, clamped to
                // the last item.
                this.selectedIndex += this.itemsPerColumn;
                if (this.selectedIndex > this.itemCount - 1) {
                    this.selectedIndex = this.itemCount - 1;
                }
                this.refreshSelection();
            }
            if (GameState.keys[2]) {
                GameState.keys[2] = false;
                this.selectedIndex -= this.itemsPerColumn;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                this.refreshSelection();
            }
            if (GameState.dirty) {
                int count = this.visibleCount;
                // Remember where the drag started, then scroll by the pointer's travel.
                if (!this.dirtyFlag) {
                    this.dragOrigin = this.scrollBase;
                    this.dirtyFlag = true;
                }
                // Scroll range is 0 to count * 40 - 40; with 5 visible items the maximum is 160.
                if ((this.scrollPosition = this.dragOrigin + (GameState.pointerX - GameState.anchorX)) < 0) {
                    this.scrollPosition = 0;
                }
                if (this.scrollPosition > count * 40 - 40) {
                    this.scrollPosition = count * 40 - 40;
                }
            }
            if (GameState.pointerMoved) {
                int offset = this.baseOffset;
                int row = this.rowCount;
                // Releasing the pointer ends the drag, so the next drag takes a new origin.
                this.dirtyFlag = false;
                int index;
                // Grid cell under the press point, or -1 when the pointer dragged or missed the grid.
                if (Math.abs(GameState.pointerX - GameState.anchorX) < 10 && GameState.isInside(row, offset + 20, 160, 80)) {
                    // Column comes from the scrolled x over cellSize and row from y over cellSize;
                    // column times itemsPerColumn plus row gives the index.
                    index = (this.scrollPosition + GameState.anchorX - offset - 20) / this.cellSize * this.itemsPerColumn + (GameState.pointerY - row - 8) / this.cellSize;
                } else {
                    index = -1;
                }
                final int checkIndex = index;
                final int newIndex = index;
                if (checkIndex == -1) {
                    return;
                }
                // Tapping the already selected cell activates it rather than only reselecting it.
                if (newIndex == this.selectedIndex && this.selectedTile != null) {
                    this.selectedTile.data.activate();
                }
                this.selectedIndex = newIndex;
                if (this.selectedIndex < 0) {
                    this.selectedIndex = 0;
                }
                if (this.selectedIndex > this.items.size() - 1) {
                    this.selectedIndex = this.items.size() - 1;
                }
                this.refreshSelection();
            }
        }
    }
}
