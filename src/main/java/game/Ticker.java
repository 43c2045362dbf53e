package game;

/**
 * Command that starts the timer.
 */
final class Ticker implements Action {
  /**
   * Starts the timer.
   */
  @Override
  public final void run() {
    // Each execution calls start on the shared Game timer again.
    Config.shared.start();
  }
}
