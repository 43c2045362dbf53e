package game;

/**
 * The cancel key of ShopMenu's dialog (CancelAction: closes the dialog), made for that menu.
 */
final class ShopHandler extends CancelAction {
	ShopHandler(ShopMenu menu) {
	}
}
