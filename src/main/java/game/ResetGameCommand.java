package game;

final class ResetGameCommand implements Command {
    ResetGameCommand() {
         // empty constructor
    }

    @Override
    public final void run() {
        // Delegates to Engine.resetGame.
        Engine.resetGame();
    }
}
