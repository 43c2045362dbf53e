package game;

final class SplashLoader implements Loader {
    @Override
    public final void load() {
        // Starts the engine before showing the title screen.
        Engine.start();
        Screens.show(Screen.current);
    }
}
