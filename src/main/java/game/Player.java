package game;

/** Other name under which callers reach the unit whose turn it is (Board). */
final class Player {
	static Unit current() {
		return Board.getCurrentActor();
	}
}
