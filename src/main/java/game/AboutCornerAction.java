package game;

/** Other name under which the options menu reaches the aim-corner toggle (Toggler). */
final class AboutCornerAction implements Action {
    @Override
    public final void run() {
        new Toggler().run();
    }
}
