/*
 * Either starts play on a fresh game screen or reopens the main menu, depending on
 * MainMenu.fromMenu.
 */
package game;

final class MenuStartAction implements Action
{
    @Override
    public final void run() {
        new StringBuffer("[dp] isFrommenu= ")
                .append(MainMenu.fromMenu);
        if (MainMenu.fromMenu) {
            Screens.show(Screens.createGameScreen());
            GameController.getInstance().moveTo(TerrainMidlet.gameState.level);
            // The resume request is consumed once play starts.
            MainMenu.resumePending = false;
        }
        else {
            MainMenu.open();
        }
    }
}
