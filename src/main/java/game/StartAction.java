package game;

/**
 * Opens the start dialog over the current screen; the callback gets this action so it can reach
 * the listener.
 */
final class StartAction
implements Action {
    final Action listener;

    StartAction() {
        this(null);
    }

    StartAction(Action ill) {
        this.listener = ill;
    }

    @Override
    public final void run() {
        Dialogs.prompt(Texts.startPrompt(), new StartCallback(this));
    }
}
