package game;

final class Step implements Action{
    private Context state;

    Step (final Context context)
    {
        this.state = context;
    }

    @Override
    public final void run() {
        Engine.update();
        this.state.model.mode = 1;
        // Deactivating previous before activating next leaves at most one of the two marked
        // active.
        this.state.model.previous.active = false;
        this.state.model.next.active = true;
        this.state.model.current = this.state.model.next.content;
    }

    /** The context whose model switches from the previous part to the next. */
    static final class Context {
        Model model;
    }

    static final class Model {
        int mode;
        Part previous;
        Part next;
        int current;
    }

    static final class Part {
        boolean active;
        int content;
    }
}
