/*
 * Sends byte code 1 with the stored value through GameController's shared instance whenever run.
 */
package game;

final class GameTick
        implements Action {
    private final int value;

    GameTick(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        GameController.getInstance().sendAction((byte) 1, this.value);
    }
}
