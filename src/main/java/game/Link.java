package game;

/** Other name under which the link form's open choice reaches PlatformLink (open, then exit). */
final class Link implements Action {
    private final String url;

    Link(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        new PlatformLink(url).run();
    }
}
