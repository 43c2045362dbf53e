package game;

import java.util.Vector;

/**
 * Other name under which callers reach the bottom of the screen
 * (Config.screenHeight; Config sets both) and the match's dropped goods (World.items).
 */
final class Scene {
	static int BOTTOM = 320;
	static final Vector extras = World.items;
}
