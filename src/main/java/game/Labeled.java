package game;

/**
 * A screen with a chosen entry whose name getTitle() gives (ShopMenu reads it).
 */
interface Labeled {
	String getTitle();
}
