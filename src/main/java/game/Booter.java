package game;

final class Booter
  implements Action
{
  @Override
  public final void run()
  {
    // Fetches the config from Texts on every run, before the submit call.
    Dialogs.showMessage(Texts.config());
  }
}
