package game;

final class Starter
  implements Action
{
  @Override
  public final void run()
  {
    // Reads Tasks.task at each run, so a reassigned task is the one executed.
    Tasks.task.execute();
  }
}
