package game;

final class Booter
  implements Action
{
  @Override
  public final void run()
  {
    // Fetches the config text on every run, before the message is shown.
    Dialogs.showMessage(Texts.config());
  }
}
