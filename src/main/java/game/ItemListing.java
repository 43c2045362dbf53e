package game;

/**
 * The cancel key (CancelAction: closes the dialog) under the name BuyManyTask's dialog uses.
 */
final class ItemListing extends CancelAction {
}
