/*
 * Sets the level from the number typed into the shared input dialog and resets the screen status,
 * but only when the dialog text is non-empty.
 */
package game;

final class LevelLauncher implements Action
{
    @Override
    public final void run()
    {
        if (InputDialog.instance.textField.getText() != null &&
                !"".equals(InputDialog.instance.textField.getText()))
        {
            // Non-numeric text makes parseInt throw, which skips both setLevel and the status
            // reset.
            GameController.getInstance().setLevel((byte) 0, Integer.parseInt(InputDialog.instance.textField.getText()));
            Screens.resetStatus();
        }
    }
}
