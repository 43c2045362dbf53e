package game;

final class ReturnToMenuCommand implements Command {
    ReturnToMenuCommand() {
         // empty constructor
    }

    @Override
    public final void execute() {
        // Current session is stopped before the match format list is shown.
        Session.current()
               .stop();

        Engine.showScreen(Menus.getMatchFormatList());
    }
}
