package game;

/**
 * Opens the start dialog over the current screen; the callback gets this action so it can reach
 * the listener.
 */
final class StartAction
implements Action {
    final StartListener listener;

    StartAction(StartListener ill) {
        this.listener = ill;
    }

    @Override
    public final void execute() {
        Dialogs.show(ScreenManager.current(), new StartCallback(this));
    }
}
