package game;

final class LevelScheduleAction
  implements Action
{
  @Override
  public final void run()
  {
    // Creates a new EmptyTask on every run, paired with the current level.
    Dialogs.prompt(Texts.level(), new EmptyTask());
  }
}
