package game;

// Forwards action
final class ActionForwarder implements Action {
    private final ConsoleLogger consoleLogger;

    ActionForwarder(ConsoleLogger consoleLogger) { this.consoleLogger = consoleLogger; }

    @Override
    public final void run() {
        // The output field is read on every call, not captured at construction.
        consoleLogger.output.run();
    }

    /** The owner of the forwarded action. */
    static final class ConsoleLogger {
        Action output;
    }
}
