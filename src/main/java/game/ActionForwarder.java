package game;

// Forwards action
final class ActionForwarder implements Action {
    private final Owner owner;

    ActionForwarder(Owner owner) { this.owner = owner; }

    @Override
    public final void run() {
        // The output field is read on every call, not captured at construction.
        owner.output.run();
    }

    /** The owner of the forwarded action. */
    static final class Owner {
        Action output;
    }
}
