package game;

/**
 * Other name under which callers reach the match's units (Board.actors; the
 * match start sets both) and the unit whose turn it is (Board.getCurrentActor).
 */
final class Players {
	static Unit[] all = new Unit[0];

	static Unit current() {
		return Board.getCurrentActor();
	}
}
