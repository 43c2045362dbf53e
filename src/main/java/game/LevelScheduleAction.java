package game;

final class LevelScheduleAction
  implements Action
{
  @Override
  public final void run()
  {
    // Creates a new LevelCallback on every run, paired with the current level.
    Dialogs.prompt(Texts.level(), new LevelCallback());
  }

  /** The prompt's callback: it does nothing when run. */
  static final class LevelCallback extends Callback {
  }
}
