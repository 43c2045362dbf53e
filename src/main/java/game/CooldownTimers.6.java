package game;

/**
 * Screen view for a list of pending items; update() either moves the selection (running false) or
 * steps the selected item's cooldown (running true).
 */
public final class CooldownTimers extends ScreenView {

    @Override
    public final void update() {
        super.update();
        if (this.pending.size() != 0) {
            // Selection only moves while not running; with an empty pending list nothing is
            // handled.
            if (!this.running) {
                if (Input.pressed[4]) {
                    Input.pressed[4] = false;
                    // Left and right wrap around the ends of the list, e.g. stepping back from 0
                    // selects count - 1.
                    --this.selected;
                    if (this.selected < 0) {
                        this.selected = this.count - 1;
                    }

                    this.moveSelection();
                }

                if (Input.pressed[6]) {
                    Input.pressed[6] = false;
                    ++this.selected;
                    if (this.selected > this.count - 1) {
                        this.selected = 0;
                    }

                    this.moveSelection();
                }

                if (Input.pressed[8]) {
                    Input.pressed[8] = false;
                    // Up and down move a whole row of columnStep cells and clamp at the ends
                    // instead of wrapping.
                    this.selected += this.columnStep;
                    if (this.selected > this.count - 1) {
                        this.selected = this.count - 1;
                    }

                    this.moveSelection();
                }

                if (Input.pressed[2]) {
                    Input.pressed[2] = false;
                    this.selected -= this.columnStep;
                    if (this.selected < 0) {
                        this.selected = 0;
                    }

                    this.moveSelection();
                }

                // Dragging scrolls the list relative to the position where the drag began.
                if (Input.dragging) {
                    if (!this.triggered) {
                        // The scroll offset is captured once per drag, so each frame adds the
                        // total pointer delta to the same base rather than accumulating it.
                        this.triggeredOffset = this.pendingOffset;
                        this.triggered = true;
                    }

                    int delta = Input.scrollLimit - Input.scrollBase;
                    this.scrollPosition = this.triggeredOffset + delta;
                    if (this.scrollPosition < 0) {
                        this.scrollPosition = 0;
                    }

                    // Scrolling stops when the last row reaches the top, e.g. 4 rows of height 20
                    // give at most 60.
                    int maxScroll = Math.max(0, (this.rows - 1) * this.rowHeight);
                    if (this.scrollPosition > maxScroll) {
                        this.scrollPosition = maxScroll;
                    }
                }

                // A short tap inside the list selects the cell under the pointer.
                if (Input.tapped && Input.isHeld(this.listX, this.listY, this.listWidth, this.listHeight)) {
                    int delta = Input.scrollLimit - Input.scrollBase;
                    this.triggered = false;
                    // A pointer move of 10 or more counts as a drag, not a tap, so no cell is
                    // selected.
                    if (Math.abs(delta) < 10) {
                        int index = 0;
                        if (Input.isHeld(this.listX, this.listY + 20, 160, 80)) {
                            // Row times columnStep plus column gives the cell index; both divide
                            // by rowHeight, so cells are taken as square.
                            index = (this.scrollPosition + Input.scrollBase - this.listY - 20) / this.rowHeight
                                    * this.columnStep
                                    + (Input.pressX - this.listX - 8) / this.rowHeight;
                        }

                        if (index == -1) {
                            return;
                        }

                        // Tapping the cell that is already selected activates the callback target.
                        if (index == this.selected && this.callback != null) {
                            this.callback.target.activate();
                        }

                        this.selected = index;
                        if (this.selected < 0) {
                            this.selected = 0;
                        }

                        if (this.selected > this.pending.size() - 1) {
                            this.selected = this.pending.size() - 1;
                        }

                        this.moveSelection();
                    }

                    return;
                }
            } else {
                Item item = this.currentItem();
                if (Input.pressed[4] || Input.tapped && Input.isHeld(Input.x / 2 - 100, Input.y / 2 - 100, 100, 200)) {
                    Input.pressed[4] = false;
                    // Items with a count above 5 step by 5, smaller ones by 1; reaching zero
                    // deactivates the item.
                    if (item.count > 5L) {
                        this.timerValue -= 5L;
                    } else {
                        this.timerValue -= 1L;
                    }

                    if (this.timerValue <= 0L) {
                        item.active = false;
                        this.timerValue = 0L;
                    }

                    item.cooldown = this.timerValue;
                }

                if (Input.pressed[6] || Input.tapped && Input.isHeld(Input.x / 2, Input.y / 2 - 100, 100, 200)) {
                    Input.pressed[6] = false;
                    if (item.count > 5L) {
                        // From 1 the step is 4, so the value lands on 5 and stays on multiples of
                        // 5; a step past count is undone.
                        this.timerValue += this.timerValue != 1L ? 5L : 4L;
                        if (this.timerValue > item.count) {
                            this.timerValue -= 5L;
                        }
                    } else if (this.timerValue >= item.count) {
                        this.timerValue = item.count;
                    } else {
                        this.timerValue += 1L;
                    }

                    item.cooldown = this.timerValue;
                    item.active = true;
                }
            }

        }
    }

}
