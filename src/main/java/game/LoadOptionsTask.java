/*
 * Action that reloads the host's option source, then refreshes the screen layout.
 */
package game;

final class LoadOptionsTask
        implements Action {
    private OptionsLoader host;

    LoadOptionsTask(OptionsLoader host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.source.load();
        Screen.refreshLayout();
    }
}
