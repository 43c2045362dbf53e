package game;

/** The title screen's Start entry: the log-in form (the main menu opens after the log-in). */
final class StartHandler implements Action {
    @Override
    public final void run() {
        new NameForm().show();
    }
}
