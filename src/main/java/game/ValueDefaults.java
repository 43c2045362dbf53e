package game;

/** Cancel of the value editor's prompt: closes it, the row keeps its value (CancelAction). */
final class ValueDefaults implements Action {
    @Override
    public final void run() {
        new CancelAction().run();
    }
}
