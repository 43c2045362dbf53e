package game;

/** Other name under which the options menu reaches the HP-bar toggle (ClearFlagTask). */
final class AboutHpAction implements Action {
    @Override
    public final void run() {
        new ClearFlagTask().run();
    }
}
