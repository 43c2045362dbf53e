package game;

/**
 * Opens the start dialog over the current screen; the callback gets this action so it can reach
 * the listener.
 */
final class StartAction
implements Action {
    final Action listener;

    /** The new-version notice's "Tải game" (download): its OK opens the download page (OpenLinkTask). */
    StartAction() {
        this(new OpenLinkTask());
    }

    StartAction(Action listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Dialogs.prompt(Texts.startPrompt(), new StartCallback(this));
    }
}
