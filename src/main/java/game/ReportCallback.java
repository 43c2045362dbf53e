package game;

/**
 * The OK of the status report (Reporter): the report box closes itself, nothing else is done
 * (as Callback).
 */
final class ReportCallback extends Callback {
}
