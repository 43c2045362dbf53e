package game;

/**
 * Task that starts the engine on whatever screen Screens currently holds.
 */
final class StartTask implements Task {

    @Override
    public final void run() {

        Engine.start(Screens.current);

    }

}
