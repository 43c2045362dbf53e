package game;

/**
 * Other name under which the ranking page reads its title rows
 * (RankingScreen.entries, the same array).
 */
final class TextTable {
	static final String[][] entries = RankingScreen.entries;
}
