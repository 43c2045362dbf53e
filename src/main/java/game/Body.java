package game;

/**
 * A value moved by its speed and turned at its bounds (EquipmentScreen.advance).
 */
final class Body {
	int x;
	int speed = -1;
}
