package game;

final class ScreenResetTask implements Task 
{
    @Override
    public final void run() 
    {
       // Delegates entirely to Screens.reset().
       Screens.reset();
    }
}
