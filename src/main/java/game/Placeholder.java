package game;

/** The cancel choice of a prompt that has nothing to undo: closes the dialog (CancelAction). */
final class Placeholder implements Action {
    @Override
    public final void run() {
        new CancelAction().run();
    }
}
