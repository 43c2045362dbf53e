package game;

final class ClearTask
  implements Task
{
  @Override
  public final void run()
  {
    // The scene is refreshed only while the game state is active.
    if (Game.state.active) {
      Scene.current.refresh();
    }
    // Drop the pending action once it has been handled
    Game.pendingAction = null;
  }
}
