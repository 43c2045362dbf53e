package game;

public final class ImageLoader extends GameBase {
    @Override
    public final void onUpdate(Event event) {
        // Clamp the page index to the available pages
        if (index < 0) {
            index = 0;
        }
        // Runs after the lower clamp, so with no pages index ends at -1.
        if (index > pages.size() - 1) {
            index = pages.size() - 1;
        }
        // Refresh only with a current page; the base update always runs afterwards.
        if (currentPage() != null) {
            refresh();
        }
        super.onUpdate(event);
    }
    public final void resetState() {
        onReset();
    }
}
