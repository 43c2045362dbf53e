package game;

/** A wave's stationary enemy (WaveSpawner): an effect that stands where the wave placed it. */
final class Enemy extends Effect {
	Enemy(int x, int y, byte type) {
		super(x, y, type);
	}
}
