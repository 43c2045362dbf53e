package game;

/**
 * The dialog last opened through the input dialog (BillTask sets it).
 */
final class Popup {
	static BaseScreen current;
}
