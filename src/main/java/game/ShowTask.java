package game;

final class ShowTask implements Action 
{
    @Override
    public final void run() 
    {
       // Shows the previous screen (Screens.previous) on the Screen.
       Screens.show(Screens.previous);
    }
}
