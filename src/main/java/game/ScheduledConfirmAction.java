package game;

/**
 * The OK of the scheduled confirmation (ScheduledTask): the dialog closes itself, nothing else
 * is done (as Callback).
 */
final class ScheduledConfirmAction extends Callback {
}
