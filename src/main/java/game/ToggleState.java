/*
 * Enables the settings only while the counter is exactly 5, disables them otherwise, then applies
 * them either way.
 */
package game;

final class ToggleState implements Action {
    @Override
    public final void run() {
        if (Counter.count == 5) {
            Settings.instance.enabled = true;
        } else {
            Settings.instance.enabled = false;
        }
        Settings.instance.apply();
    }
}
