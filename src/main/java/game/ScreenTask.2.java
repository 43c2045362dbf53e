package game;

final class ScreenTask
  implements Action
{
  private Screen screen;
  
  ScreenTask(Screen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void run()
  {
    // Throws NullPointerException if this task was built with a null screen.
    this.screen.refresh();
  }
}
