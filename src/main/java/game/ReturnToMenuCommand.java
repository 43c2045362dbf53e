package game;

final class ReturnToMenuCommand implements Action {
    ReturnToMenuCommand() {
         // empty constructor
    }

    @Override
    public final void run() {
        // The room is left before the game list (the match formats) is shown.
        GameController.getInstance()
               .leaveRoom();

        Screens.show(GameList.instance);
    }
}
