/*
 * Action that calls refresh on the screen it was given when built.
 */
package game;

final class ScreenRefreshTask
  implements Action
{
  private Screen screen;
  
  ScreenRefreshTask(Screen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void run()
  {
    this.screen.refresh();
  }
}
