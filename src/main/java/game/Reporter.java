/*
 * Action that prompts with the current game state text between prefix and suffix texts.
 */
package game;

final class Reporter implements Action {

    @Override
    public final void run() {

        Dialogs.prompt(Texts.prefix() + TerrainMidlet.gameState.text + Texts.suffix(),
                new Callback());
    }
}
