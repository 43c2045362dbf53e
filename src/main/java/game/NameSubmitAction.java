/*
 * Saves a typed name to the controller and game state, then reopens the main menu.
 */
package game;

final class NameSubmitAction implements Action
{
    @Override
    public final void run() {
        // Empty text leaves all state unchanged.
        if (!InputDialog.instance.textField.getText()
                .equals("")) {
            final String name = InputDialog.instance.textField.getText();
            GameController.getInstance().setPlayerName(name);
            TerrainMidlet.gameState.label = name;
            MainMenu.open();
        }
    }
}
