package game;

final class GameStarter
  implements Action
{
  @Override
  public final void update()
  {
    // Initialises the game first, then shows the session screen if one is active, otherwise the
    // menu.
    Game.initGame();
    if (Session.active != null)
    {
      Session.screen.show();
      return;
    }
    Menu.screen.show();
  }
}
