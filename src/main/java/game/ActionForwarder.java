package game;

// Forwards action
final class ActionForwarder implements Action {
    private final ConsoleLogger consoleLogger;

    ActionForwarder(ConsoleLogger consoleLogger) { this.consoleLogger = consoleLogger; }

    @Override
    public final void execute() {
        // The output field is read on every call, not captured at construction.
        consoleLogger.output.execute();
    }
}
