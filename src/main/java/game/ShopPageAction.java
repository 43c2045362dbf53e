package game;

/**
 * An action made for a shop page: entry is the page whose chosen item it acts on
 * (BulkBuyMenu sets it; BulkBuyConfirm reads it).
 */
abstract class ShopPageAction {
	/**
	 * Null by default; the menu must set it before the action uses it.
	 */
	GameDefaults entry;
}
