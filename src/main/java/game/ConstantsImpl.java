package game;

/** Fixed values of the client: the page OpenLinkTask opens (the game's download page, on this machine). */
final class ConstantsImpl {
    /**
     * A fixed string; changing it changes the page OpenLinkTask opens.
     */
    static final String storeUrl = "http://127.0.0.1:8080/";
}
