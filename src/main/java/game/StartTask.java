/*
 * Action that starts the engine on the screen held in Screens.current, read each time it runs.
 */
package game;

final class StartTask implements Action {

    @Override
    public final void run() {

        Engine.start(Screens.current);

    }

}
