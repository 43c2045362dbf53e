package game;

/** Cancel of the second frame-count dialog: closes it, the value stays (CancelAction). */
final class FrameValue implements Action {
    @Override
    public final void run() {
        // A fresh CancelAction runs each time, and nothing is stored, so the earlier value stays.
        new CancelAction().run();
    }
}
