package game;

/** Other name under which the link form's open choice reaches BrowserLauncher (open, stay). */
final class Button implements Action {
    private final String url;

    Button(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        new BrowserLauncher(url).run();
    }
}
