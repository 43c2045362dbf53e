/*
 * Action that resets the game through Engine whenever it runs.
 */
package game;

final class ResetGameCommand implements Action {
    ResetGameCommand() {
         // empty constructor
    }

    @Override
    public final void run() {
        Engine.resetGame();
    }
}
