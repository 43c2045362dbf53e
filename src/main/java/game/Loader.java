package game;

final class Loader
  implements Action
{
  @Override
  public final void run()
  {
    // Reads Tasks.task at each run, so a reassigned task takes effect immediately.
    Tasks.task.execute();
  }
}
