package game;

final class ResetGameCommand implements Command {
    ResetGameCommand() {
         // empty constructor
    }

    @Override
    public final void execute() {
        // Delegates to Engine.resetGame.
        Engine.resetGame();
    }
}
