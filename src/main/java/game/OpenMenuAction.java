package game;

final class OpenMenuAction implements Action {
    private Listener listener;

    OpenMenuAction(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        // Closes the owner's parent before refreshing messages.
        this.listener.owner.parent.close();
        Messages.refresh();
    }
}
