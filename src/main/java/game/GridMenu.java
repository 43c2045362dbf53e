package game;

/**
 * Grid menu: entries are laid out stepSize per row, and the selection index cursor moves by 1
 * horizontally or stepSize vertically.
 */
public final class GridMenu extends Menu {

  @Override
  public final void updateState() {
    super.updateState();

    if (entries.size() == 0) {
      return;
    }

    // Keys 4, 6, 8 and 2 move the selection left, right, one row down and one row up.
    if (Input.keys[4]) {
      Input.keys[4] = false;
      cursor--;
      // Horizontal moves wrap around at either end, while vertical moves clamp at the first or
      // last entry.
      if (cursor < 0) {
        cursor = entryCount - 1;
      }
      flush();
    }

    if (Input.keys[6]) {
      Input.keys[6] = false;
      cursor++;
      if (cursor > (entryCount - 1)) {
        cursor = 0;
      }
      flush();
    }

    if (Input.keys[8]) {
      Input.keys[8] = false;
      cursor += stepSize;
      if (cursor > (entryCount - 1)) {
        cursor = entryCount - 1;
      }
      flush();
    }

    if (Input.keys[2]) {
      Input.keys[2] = false;
      cursor -= stepSize;
      if (cursor < 0) {
        cursor = 0;
      }
      flush();
    }

    if (Input.dragging) {
      // Remembers the scroll position when a drag starts, so scrollOffset follows the pointer
      // relative to that start.
      if (!anchored) {
        dragAnchor = scrollBase;
        anchored = true;
      }

      scrollOffset = dragAnchor + (Input.pressY - Input.pointerY);
    }

    if (Input.released) {
      anchored = false;
      // A press that moved less than 10 pixels counts as a click.
      if (Math.abs(Input.pressY - Input.pointerY) < 10) {
        if (Input.contains(width / 2 - 78, top + 102, 72, 67)) {
          int value = scrollOffset + Input.pointerY - top - 105;
          // Row times stepSize plus column gives the index; with cellSize 70 and stepSize 4, a
          // click 150 pixels down and 80 across gives 2*4+1 = 9.
          int newCount = value / cellSize * stepSize;
          newCount += (Input.pointerX - left - 6) / cellSize;
          // Clicking the entry that is already selected activates it.
          if (newCount == cursor && selected != null) {
            selected.action.run();
          }
          cursor = newCount;
          updateHover();
          if (cursor < 0) {
            cursor = 0;
          }
          if (cursor > entries.size() - 1) {
            cursor = entries.size() - 1;
          }
        }
        flush();
      }
    }
  }
}
