/*
 * Action that passes its host to the static OptionsHost.reset method.
 */
package game;

final class ResetOptionsTask
        implements Action {
    private OptionsHost host;

    ResetOptionsTask(OptionsHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        OptionsHost.reset(host);
    }
}
