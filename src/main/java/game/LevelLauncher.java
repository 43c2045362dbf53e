package game;

final class LevelLauncher implements Action
{
    @Override
    public final void run()
    {
        // Empty or missing input leaves the level and status untouched; non-numeric text makes
        // parseInt throw.
        if (Screens.status.textField.getText() != null &&
                !"".equals(Screens.status.textField.getText()))
        {
            GameData.getScores().setLevel((byte) 0, Integer.parseInt(Screens.status.textField.getText()));
            Screens.resetStatus();
        }
    }
}
