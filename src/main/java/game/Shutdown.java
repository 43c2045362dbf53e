/*
 * Action that stops its owning canvas by clearing the running flag, then closing it.
 */
package game;

final class Shutdown implements Action {
    private BauCuaCanvas owner;

    Shutdown(BauCuaCanvas owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        this.owner.running = false;

        this.owner.close();
    }
}
