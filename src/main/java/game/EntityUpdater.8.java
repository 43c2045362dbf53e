package game;

import javax.microedition.lcdui.Graphics;

public  final   class EntityUpdater  extends  GameBase {
	
	@Override
	public final void paint(Graphics graphics) {
		super.paint(graphics);
		
		// draw selected
		
		graphics.setColor(0xFFDB49);
		// Two gold frames around the selected slot, with the dark frame outside them.
		graphics.drawRect(cellX[selectedSlot] - 9, cellY[selectedSlot] - 9, 16 + 1, 16 + 1);
		
		graphics.drawRect(cellX[selectedSlot] - 10, cellY[selectedSlot] - 10, 18 + 1, 18 + 1);
		
		graphics.setColor(0x17393E);
		graphics.drawRect(cellX[selectedSlot] - 11, cellY[selectedSlot] - 11, 20 + 1, 20 + 1);
		
		for (int slot = 0; slot < 5; ++slot) {
			int slotY = this.cellY[slot];
			int slotX = this.cellX[slot];
			graphics.setColor(0x3F6C9B);
			graphics.fillRoundRect(slotX - 1 - 9, slotY - 1 - 9, 20, 20, 4, 4);
			graphics.fillRect(slotX - 1 - 8, slotY - 1 - 8, 18, 18);
			if (this.slots[slot] != null) {
				this.slots[slot].drawFrame(graphics, this.cellX[slot] - 8, this.cellY[slot] - 8,
						this.slots[slot].frame);
			} else {
				graphics.drawRegion(Sprites.tileImage, 0, 0, 16, 16, 0, this.cellX[slot], this.cellY[slot], 3);
			}
		}
		
		// pick the board shown in the preview
		GameState state;
		byte level = (state = TerrainMidlet.currentState).level;
		// Ready levels preview the saved board, and other levels preview the live board.
		if (TerrainMidlet.levelReady[state.level]) {
			previewBoard = state.savedBoard;
		} else {
			previewBoard = state.board;
		}
		// The animation frame alternates 4 and 5: frameCount % 5 of 0..2 gives 4, 3..4 gives 5, so
		// frame 4 shows three ticks out of five.
		BoardRenderer.draw(graphics, level, DisplayHelper.frameCount % 5 <= 2 ? 4 : 5,
				DisplayHelper.width / 2 - 52, panelTop + 71, 0, previewBoard);

		int top = panelTop + 102;
		int left = areaWidth / 2 - 78;
		graphics.setColor(0x3F6C9B);
		graphics.fillRoundRect(areaWidth / 2 - 86, panelTop + 96, 72, 67, 6, 6);
		graphics.setColor(0x3F6C9B);
		graphics.drawRoundRect(areaWidth / 2 - 86, panelTop + 96, 72, 67, 6, 6);
		graphics.setClip(left - 1, top - 1, 62, 60);
		// Scrolls the tile grid up by scrollOffset; the clip set above keeps rows scrolled out of
		// the box from drawing over the panel.
		graphics.translate(0, -this.scrollOffset);
		int row = 0;
		int column = 0;
		boolean highlighted = false;
		int highlightX = 0;
		int highlightY = 0;

		for (int index = 0; index < this.tiles.size(); ++index) {
			Tile tile = (Tile) this.tiles.elementAt(index);
			int x = left + column * cellSpacing + cellMargin;
			int y = top + row * cellSpacing + cellMargin;
			if (tile != null) {
				if (state.board.cells[tile.index] != null
						&& tile.owner == state.board.cells[tile.index].owner) {
					graphics.setColor(0x498ACC);
					graphics.fillRect(x, y, 16, 16);
				}

				if (tile.kind == 1) {
					graphics.setColor(0x51CE06);
					graphics.fillRect(x, y, 16, 16);
					if (TerrainMidlet.levelReady[state.level] && tile.mark == GameState.selectedMark) {
						graphics.setColor(0x5AFDFF);
						graphics.fillRect(x, y, 16, 16);
					}
				}

				if (tile.state == 0) {
					graphics.setColor(0x898E92);
					graphics.fillRect(x, y, 16, 16);
				}

				// Only the position is recorded here; the frame itself is drawn once all tiles are
				// done.
				if (selectedTile == index) {
					highlighted = true;
					highlightX = x - 1;
					highlightY = y - 1;
				}

				if (tile.locked) {
					graphics.setColor(0xFFFFFF);
					graphics.fillRect(x, y, 16, 16);
				}

				tile.drawTile(graphics, x, y, tile.frame);
				if (!tile.hidden) {
					// one dot per remaining use
					for (int dot = 0; dot < 3 - tile.count; ++dot) {
						if (column != selectedTile) {
							graphics.setColor(0xF9E82D);
							graphics.fillRect(x + (dot << 2), y, 2, 2);
						} else {
							graphics.setColor(0);
							graphics.fillRect(x + (dot << 2), y, 2, 2);
						}
					}
				}
			}

			++column;
			// Tiles fill row by row, GRID_SIZE per row; a null entry still takes up a cell.
			if (column == GRID_SIZE) {
				row++;
				column = 0;
			}
		}

		// The highlight is drawn after the loop so later tiles cannot paint over its border.
		if (highlighted) {
			graphics.setColor(0xFFDB49);
			graphics.drawRect(highlightX, highlightY, 18, 18);
		}

		// Widens the clip before the text boxes; otherwise they would stay clipped to the tile
		// grid.
		graphics.setClip(0, 0, 1000, 1000);
		// Undoes the scroll by translating back by the current Y translation, so later drawing
		// uses screen coordinates again.
		graphics.translate(0, -graphics.getTranslateY());
		graphics.setColor(0x17393E);
		graphics.setClip(areaWidth / 2 - 9, panelTop + 40 + 90, 95, 60);
		graphics.fillRoundRect(areaWidth / 2 - 9, panelTop + 40 + 90, 95, 16, 6,
				6);
		graphics.fillRoundRect(areaWidth / 2 - 9, panelTop + 58 + 90, 95, 16, 6,
				6);
		GameState current = TerrainMidlet.currentState;
		String title = TextFormat.toText(current.stage) + Strings.label() + "-" + current.round + Strings.suffix();
		// texts wider than the box get scrolled
		int titleWidth;
		// Scrolling starts once the text is wider than the box minus a 10 pixel margin; for a 120
		// pixel title the scroll range is 120 - 80 = 40.
		if ((titleWidth = Fonts.defaultFont.stringWidth(title)) > 95 - 10) {
			this.drawLabel(titleScroller, titleWidth - (95 - 15));
		}

		int titleOffset = titleScroller.offset;
		int titleY = panelTop + 41 + 90;
		Fonts.titleFont.drawString(graphics, title, textLeft + titleOffset, titleY, 0);
		int valueLeft = areaWidth / 2 - 4;
		int valueY = panelTop + 59 + 90;
		int valueWidth;
		if ((valueWidth = Fonts.defaultFont.stringWidth(valueText)) > 95 - 10) {
			this.drawLabel(valueScroller, valueWidth - (95 - 15));
		}
		int valueScroll = valueScroller.offset;
		Fonts.valueFont.drawString(graphics, valueText, valueLeft + valueOffset + valueScroll, valueY, 0);
		graphics.setClip(0, 0, DisplayHelper.width, DisplayHelper.height);
		this.drawStatusBar(graphics);
		this.drawFooter(graphics);
	}

}
