package game;

final class GameStarter
  implements Action
{
  @Override
  public final void run()
  {
    // Initialises the game first, then shows the main menu if a session is open, otherwise the
    // menu.
    Engine.init();
    if (GameController.getInstance().client != null)
    {
      MainMenu.open();
      return;
    }
    Menu.screen.show();
  }
}
