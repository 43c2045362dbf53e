package game;

/** Cancel of the shot-power dialog: closes it, the power stays (CancelAction). */
final class PowerResetAction implements Action {
    @Override
    public final void run() {
        new CancelAction().run();
    }
}
