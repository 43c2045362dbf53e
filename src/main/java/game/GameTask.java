package game;

final class GameTask implements Action {
    final BaseScreen owner;

    GameTask(BaseScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Show the prompt only when the owner's view is already the current one; otherwise switch to it
        if (Screens.current.equals(owner)) {
            Screens.current.show(Texts.confirmText(),
                    new EmptyTask(),
                    new CancelAction(),
                    3);
            // Recorded only after the prompt is shown, so Screens.previous points at the view the
            // prompt appeared over.
            Screens.previous = Screens.current;
        } else {
            // Nothing is shown on this call; the owner's view opens instead.
            owner.show();
        }
    }
}
