package game;

final class ShowTask implements Task 
{
    @Override
    public final void run() 
    {
       // Shows whatever Assets.get() returns on the Screen.
       Screens.show(Assets.get());
    }
}
