package game;

final class Launcher
  implements Action
{
  @Override
  public final void run()
  {
    // Creates a new LevelCallback on every run, paired with the current level.
    Scheduler.schedule(Assets.getLevel(), new LevelCallback());
  }
}
