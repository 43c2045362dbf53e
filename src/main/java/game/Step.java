package game;

final class Step implements Action{
    private Context state;

    Step (final Context context)
    {
        this.state = context;
    }

    @Override
    public final void execute() {
        Engine.prepare();
        this.state.model.mode = 1;
        // Deactivating previous before activating next leaves at most one of the two marked
        // active.
        this.state.model.previous.active = false;
        this.state.model.next.active = true;
        this.state.model.current = this.state.model.next.content;
    }
}
