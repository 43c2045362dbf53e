/*
 * Moves a shared model from its previous part to its next one: after calling Engine.update, run
 * sets mode to 1, deactivates the previous part, activates the next and copies its content into
 * current.
 */
package game;

final class Step implements Action{
    private Context context;

    Step (final Context context)
    {
        this.context = context;
    }

    /**
     * Needs context, its model, and both parts non-null, or a NullPointerException is thrown.
     */
    @Override
    public final void run() {
        // Runs before any model field changes, while the model still shows the previous part.
        Engine.update();
        this.context.model.mode = 1;
        this.context.model.previous.active = false;
        this.context.model.next.active = true;
        this.context.model.current = this.context.model.next.content;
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
