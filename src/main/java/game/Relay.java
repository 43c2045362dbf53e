/*
 * Queues a controller action carrying the target sprite's info code, which is read when run rather
 * than when constructed.
 */
package game;

final class Relay implements Action {
   
    private EventSource target;

    Relay(EventSource target) {
        this.target = target;
    }

    @Override
    public final void run() {
        GameController.getInstance()
                .queueAction((byte) 1,
                        (byte) 0, target.sprite.getInfo().code);
    }
}
