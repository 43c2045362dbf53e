package game;

final class ShowTask implements Task 
{
    @Override
    public final void run() 
    {
       // Shows the previous screen again.
       Screens.show(Screens.previous);
    }
}
