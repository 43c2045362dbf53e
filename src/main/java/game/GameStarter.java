/*
 * Initializes the engine first, then opens the main menu when a client exists, otherwise the menu
 * screen.
 */
package game;

final class GameStarter
  implements Action
{
  @Override
  public final void run()
  {
    Engine.init();
    if (GameController.getInstance().client != null)
    {
      MainMenu.open();
      return;
    }
    Menu.screen.show();
  }
}
