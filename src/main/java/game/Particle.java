package game;

/** A particle of a shot's burst (Shot): an effect that grows and goes. */
final class Particle extends Effect {
	Particle(int x, int y, byte type) {
		super(x, y, type);
	}
}
