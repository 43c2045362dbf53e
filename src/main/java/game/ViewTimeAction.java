package game;

/** Other name under which the options menu reaches the clock message (TimeMessage). */
final class ViewTimeAction implements Action {
    @Override
    public final void run() {
        new TimeMessage().run();
    }
}
