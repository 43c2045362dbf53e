package game;

final class TaskStarter
  implements Action
{
  @Override
  public final void run()
  {
    // Reads Engine.pending at each run, so a reassigned task is the one executed.
    Engine.pending.run();
  }
}
