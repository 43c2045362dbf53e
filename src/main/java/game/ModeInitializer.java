/*
 * An action that, when run, sets the shared Settings mode count to two.
 */
package game;

final class ModeInitializer implements Action
{
    @Override public final void run()
    {
        Settings.modeCount = 2;
    }
}
