package game;

final class TitleUpdater
        implements Action {
    private ScreenView view;

    TitleUpdater(ScreenView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Holds the document title read once, for both the check and the update.
        String title;
        // An empty title leaves the current one in place.
        if (!(title = Screens.title).equals("")) {
            view.title = title;
        }
    }
}
