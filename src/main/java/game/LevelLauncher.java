package game;

final class LevelLauncher implements Action
{
    @Override
    public final void run()
    {
        // Empty or missing input leaves the level and status untouched; non-numeric text makes
        // parseInt throw.
        if (Screens.status.input.getText() != null &&
                !"".equals(Screens.status.input.getText()))
        {
            GameController.getInstance().setLevel((byte) 0, Integer.parseInt(Screens.status.input.getText()));
            Screens.resetStatus();
        }
    }
}
