/*
 * Action that resumes the shared Game instance whenever it runs.
 */
package game;

final class ContinueCommand implements Action {
    ContinueCommand() {
         // empty constructor
    }

    @Override
    public final void run() {
        Game.instance
            .resume();
    }
}
