package game;

/**
 * Runs whatever task Game.pending holds, so that field must be set first.
 */
final class TaskStarter
  implements Action
{
  @Override
  public final void run()
  {
    // Reads Game.pending at each run, so a reassigned task is the one executed.
    Game.pending.run();
  }
}
