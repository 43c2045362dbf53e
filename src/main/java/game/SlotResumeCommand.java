/*
 * Runs by handing control to MainMenu.open and keeps no state of its own.
 */
package game;

final class SlotResumeCommand implements Action {

  @Override
  public final void run() {
    MainMenu.open();
  }
}
