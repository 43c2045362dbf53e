package game;

/**
 * Launches effects with a velocity (the waves of stages 1 and 2).
 */
public final class Spawner {

    public final void spawn(int x, int y, int vx, int vy, byte type) {
        // The spawner keeps no reference to the effect it creates.
        Effect effect = new Effect(x, y, type);
        effect.vx = vx;
        effect.vy = vy;
    }
}
