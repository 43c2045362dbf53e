/*
 * Loading starts the engine, then shows whatever screen Screen.current holds at that moment.
 */
package game;

final class SplashLoader implements Loader {
    @Override
    public final void load() {
        Engine.start();
        Screens.show(Screen.current);
    }
}
