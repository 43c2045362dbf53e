package game;

// Shows the game state text in a prompt whose OK runs a new Callback
final class ActionRunner implements Action {
    @Override
    public final void run() {
        // A new Callback is made on every run, so runs never share one.
        Dialogs.prompt(TerrainMidlet.gameState.text, new Callback());
    }
}
