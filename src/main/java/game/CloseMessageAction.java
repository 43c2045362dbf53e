package game;

/**
 * The cancel key (CancelAction: closes the dialog) under the name GiftCodeTask's message uses.
 */
final class CloseMessageAction extends CancelAction {
}
