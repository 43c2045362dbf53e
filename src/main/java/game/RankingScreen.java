package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The ranking and info pages (message 109): pages 1..5 with their titles, pages 0 and below with
 * the honour titles of row 7, the player's name on page 5; 4/6 change the page.
 */
public final class RankingScreen 
	extends BaseScreen implements Action, EventListener {
	/**
	 * The message id that register() listens on and update() parses.
	 */
	static final byte RANKING = 109;
	static final int PAGES = 6;
	public static RankingScreen instance;
	/** Height of the content band. */
	public static int contentHeight = 200;
	public static Image badgeImage;
	private static Image groundTile;
	/** Title rows; row 7 holds the honour titles of pages 0 and below. */
	public static final String[][] entries = new String[8][1];
	public int page = 1;
	/**
	 * Indexed by page, for pages 1..5 only. Titles for page 0 and below go to row 7 of entries.
	 */
	public String[] pageTitles = new String[PAGES];
	/** Popups open over the page (none while the three options show). */
	public Vector popups = new Vector();
	public String statusText = "";
	private String[] lines = new String[0];

	public RankingScreen() {
		for (int i = 0; i < PAGES; i++) {
			pageTitles[i] = "";
		}
		// Only row 7 gets an initial title. The other rows keep a single null slot.
		entries[7][0] = "";
		rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
	}

	static void register() {
		// A new instance replaces the one that was registered before.
		instance = new RankingScreen();
		Network.register(RANKING, instance);
	}

	/** The lobby menu's ranking entry: asks for the shown page and shows it. */
	public final void run() {
		badgeImage = Images.get("/badge.png");
		groundTile = Images.get("/ground.png");
		// Asks for the page last shown, which is page 1 on the first open.
		GameController.getInstance().requestRanking(page);
		// The back key returns to the screen the page is opened from.
		rightKey = new NamedBinding(Texts.backLabel(), new BackAction());
		Screens.show(this);
	}

	/** Message 109: byte page, UTF title, UTF status, byte n, n lines. */
	public final void update(PacketWriter p) {
		try {
			DataInputStream in = p.getInput();
			// The page comes from the message, not from the request. It must be at most 5 to index
			// pageTitles.
			page = in.readByte();
			String title = in.readUTF();
			if (page > 0) {
				pageTitles[page] = title;
			} else {
				// Row 7 grows to hold index -page and keeps the earlier titles. For example, page
				// -3 on a row of length 1 makes it length 4.
				if (entries[7].length <= -page) {
					String[] row = new String[-page + 1];
					System.arraycopy(entries[7], 0, row, 0, entries[7].length);
					entries[7] = row;
				}
				entries[7][-page] = title;
			}
			statusText = in.readUTF();
			// The count is a signed byte, so it must lie in 0..127.
			String[] rows = new String[in.readByte()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = in.readUTF();
			}
			// The lines are swapped in only after all of them are read, so a short message keeps
			// the previous lines.
			lines = rows;
		} catch (IOException e) {
			// On a broken message, the fields read before the failure stay updated.
			e.printStackTrace();
		}
	}

	public final void updateState() {
		// Key 4 steps down to page -1 at the lowest. Clearing the flag makes one press send one
		// request.
		if (Input.keys[4] && page > -1) {
			Input.keys[4] = false;
			// The shown page changes only when the reply arrives and update() reads it.
			GameController.getInstance().requestRanking(page - 1);
		}
		// Key 6 steps up to page 5 at the highest.
		if (Input.keys[6] && page < PAGES - 1) {
			Input.keys[6] = false;
			GameController.getInstance().requestRanking(page + 1);
		}
	}

	/** The page's rows under the header line. */
	private void drawOverlay(Graphics g) {
		// Page 2 shows the three options in place of rows.
		if (page == 2) {
			return;
		}
		for (int i = 0; i < lines.length; i++) {
			// Rows start at y 45 and are 15 pixels apart, so the fourth row lands at y 90.
			Fonts.small.drawString(g, lines[i], 10, 45 + i * 15, 0);
		}
	}


	@Override
	public final void paint(Graphics g) {
		// Reset the clip to the full screen so a clip left by earlier drawing cannot cut off the
		// layers below.
		g.setClip(0, 0, ScreenSize.width, ScreenSize.height);
		// Layers are painted back to front, so each later draw covers the earlier ones.
		Backdrop.paint(g);
		// ground strip tiled along the bottom edge
		for (int x = 0; x <= ScreenSize.width; x += 32) {
			// The tiles are 32 pixels wide, and the loop runs up to the width inclusive so the
			// right edge is covered.
			g.drawImage(groundTile, x, Config.screenHeight - 62, 0);
		}
		
		g.setColor(1407674);
		// The content band starts below the 25-pixel title area.
		g.fillRect(0, 25, Config.screenWidth, RankingScreen.contentHeight);
		// Page 5 shows the player's name instead of a ranking title.
		if (page != 5) {
			if (page > 0) {
				Fonts.title.drawString(g, pageTitles[page], ScreenSize.width / 2, 3, 17);
				Fonts.normal.drawString(g, Texts.headerLine(), 10, 28, 0);
			} else {
				// pages of zero and below take their title from row 7 of the table
				Fonts.title.drawString(g, RankingScreen.entries[7][-page], ScreenSize.width / 2, 3, 17);
				// The title is found at row 7, index -page, so -page must stay within that row's
				// length.
				if (RankingScreen.entries[7][-page].equals("DANH D\u1ef0")) {
					// The badge is drawn only for that one title.
					g.drawImage(RankingScreen.badgeImage, Config.screenWidth / 2 - 60, 4, 0);
				}
				Fonts.normal.drawString(g, Texts.headerLine(), 10, 28, 0);
				Fonts.normal.drawString(g, statusText, ScreenSize.width - 10, 28, 1);
			}
		} else {
			// The name shown is the game state's label.
			String s = TerrainMidlet.gameState.label;
			Fonts.title.drawString(g, Texts.menuTitle(), 10, 3, 0);
			// shorten names that do not fit on one line
			if (Fonts.normal.stringWidth(s) > ScreenSize.width - 20) {
				// Only the first wrapped line is kept, with an ellipsis added.
				s = Fonts.normal.wrap(s, ScreenSize.width - 20)[0] + "...";
			}
			Fonts.normal.drawString(g, s, 10, 28, 0);
		}
		// The three options show on page 2 only while no popup is open.
		if (popups.size() == 0 && page == 2) {
			Fonts.small.drawString(g, Texts.firstOption(), ScreenSize.centerX, 50, 2);
			Fonts.small.drawString(g, Texts.secondOption(), ScreenSize.centerX, 75, 2);
			Fonts.small.drawString(g, Texts.thirdOption(), ScreenSize.centerX, 90, 2);
		}
		// Rows are drawn over the band and header, except on page 2.
		drawOverlay(g);
		// The superclass paints last, so its output lands on top of everything here.
		super.paint(g);
	}
}
