package game;

/**
 * Action that reloads the current page, or reports an empty list when there are no pages.
 */
final class PageRefresher
        implements Action {
    private PageView handler;

    PageRefresher(PageView handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // With no pages there is nothing to reload, so only a message is shown.
        if (handler.items.size()
                == 0) {
            Dialogs.showMessage(Texts.emptyListMessage());
        } else {
            // The refreshing flag is set before the load starts, so it is already true while the
            // current page reloads.
            handler.refreshing = true;
            GameController.getInstance().requestShop((byte) 0);
        }
    }
}
