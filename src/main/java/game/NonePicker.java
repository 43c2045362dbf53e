package game;

/**
 * The cancel key (CancelAction: closes the dialog) under the name ShopMenu's message uses.
 */
final class NonePicker extends CancelAction {
}
