package game;

/** Opens the game list (the lobby, GameList.instance); the menus' entry and prompt OK reach it so. */
final class MatchFormatList implements Action {
    MatchFormatList() {
    }

    /**
     * Neither constructor keeps anything; every run opens the same shared game list.
     */
    MatchFormatList(MainMenu menu, Options options) {
    }

    @Override
    public final void run() {
        GameList.instance.run();
    }
}
