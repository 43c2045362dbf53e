/*
 * Stores text typed in the shared input dialog into the screen's selected row, flags it changed,
 * then reapplies settings.
 */
package game;

final class ApplySettingsAction implements Action {
    private ValueEditor renderer;

    ApplySettingsAction(ValueEditor renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // The selected row must hold a Row, or the cast throws.
        Row settings = (Row) this.renderer.screen.slots.elementAt(this.renderer.screen.selectedIndex);
        String text;
        // Empty input changes nothing: the row keeps its old value and settings are not reapplied.
        if ((text = InputDialog.instance.textField.getText()).length() != 0) {
            settings.value = text;
            settings.changed = true;
            Settings.apply();
        }
    }
}
