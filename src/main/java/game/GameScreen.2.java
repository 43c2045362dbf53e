package game;

import javax.microedition.lcdui.Graphics;

public final class GameScreen 
	extends Screen {

	@Override
	public final void paint(Graphics g) {
		// Reset the clip to the full screen so a clip left by earlier drawing cannot cut off the
		// layers below.
		g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
		// Layers are painted back to front, so each later draw covers the earlier ones.
		BackLayer.draw(g);
		MidLayer.draw(g);
		// ground strip tiled along the bottom edge
		for (int x = 0; x <= ScreenSize.width; x += 32) {
			g.drawImage(Tiles.groundTile, x, ScreenSize.height - 62, 0);
		}
		
		g.setColor(1407674);
		g.fillRect(0, 25, ScreenSize.width, Screen.contentHeight);
		if (page != 5) {
			if (page > 0) {
				Fonts.titleFont.drawString(g, pageTitles[page], ScreenSize.width / 2, 3, 17);
				Fonts.textFont.drawString(g, Texts.headerLine(), 10, 28, 0);
			} else {
				// pages of zero and below take their title from row 7 of the table
				Fonts.titleFont.drawString(g, TextTable.entries[7][-page], ScreenSize.width / 2, 3, 17);
				// The title is found at row 7, index -page, so -page must stay within that row's
				// length.
				if (TextTable.entries[7][-page].equals("DANH D\u1ef0")) {
					g.drawImage(Screen.badgeImage, ScreenSize.width / 2 - 60, 4, 0);
				}
				Fonts.textFont.drawString(g, Texts.headerLine(), 10, 28, 0);
				Fonts.textFont.drawString(g, statusText, ScreenSize.width - 10, 28, 1);
			}
		} else {
			String s = Session.current.profile.name;
			Fonts.titleFont.drawString(g, Texts.menuTitle(), 10, 3, 0);
			// shorten names that do not fit on one line
			if (Fonts.textFont.stringWidth(s) > ScreenSize.width - 20) {
				// Only the first wrapped line is kept, with an ellipsis added.
				s = Fonts.textFont.wrapText(s, ScreenSize.width - 20)[0] + "...";
			}
			Fonts.textFont.drawString(g, s, 10, 28, 0);
		}
		// The three options show on page 2 only while no popup is open.
		if (popups.size() == 0 && page == 2) {
			Fonts.smallFont.drawString(g, Texts.firstOption(), ScreenSize.centerX, 50, 2);
			Fonts.smallFont.drawString(g, Texts.secondOption(), ScreenSize.centerX, 75, 2);
			Fonts.smallFont.drawString(g, Texts.thirdOption(), ScreenSize.centerX, 90, 2);
		}
		drawOverlay(g);
		// The superclass paints last, so its output lands on top of everything here.
		super.paint(g);
	}
}
