package game;

/** The link form's confirm choice (PlatformLauncher): closes the form, leaving the link unopened. */
final class LinkCloseAction implements Action {
    /**
     * The url is not kept; run only closes the form.
     */
    LinkCloseAction(String url) {
    }

    @Override
    public final void run() {
        Dialogs.close();
    }
}
