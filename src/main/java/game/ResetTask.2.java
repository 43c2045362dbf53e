package game;

final class ResetTask implements Task 
{
    @Override
    public final void run() 
    {
       // Delegates entirely to Screen.reset().
       Screen.reset();
    }
}
