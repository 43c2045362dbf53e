package game;

/**
 * The cancel key (CancelAction: closes the dialog) under the name BillTask's exchange dialog uses.
 */
final class CancelTask extends CancelAction {
}
