package game;

/**
 * A value moved by its speed and turned at its bounds (EntityUpdater.advance).
 */
final class Body {
	int x;
	int speed = -1;
}
