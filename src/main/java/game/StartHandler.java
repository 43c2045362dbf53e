package game;

/** The title screen's Start entry: the log-in form, or the main menu once it has been opened after a log-in. */
final class StartHandler implements Action {
    @Override
    public final void run() {
        // The log-in form opens until fromMenu is set.
        if (MainMenu.fromMenu) {
            MainMenu.open();
        } else {
            new NameForm().show();
        }
    }
}
