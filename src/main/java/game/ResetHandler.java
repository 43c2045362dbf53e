package game;

/**
 * Task whose update only delegates to Engine.resetGame, carrying no state of its own.
 */
final class ResetHandler implements Action {
    @Override
    public final void run() { Engine.resetGame(); }
}
