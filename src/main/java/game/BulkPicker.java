package game;

/**
 * The cancel key (CancelAction: closes the dialog) under the name BulkBuyMenu's dialog uses.
 */
final class BulkPicker extends CancelAction {
}
