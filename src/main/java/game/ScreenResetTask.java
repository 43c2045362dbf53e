package game;

/**
 * Clears the remembered previous screen and the overlays; the current screen stays.
 */
final class ScreenResetTask implements Action 
{
    @Override
    public final void run() 
    {
       // Delegates entirely to Screens.reset().
       Screens.reset();
    }
}
