package game;

final class ApplySettingsAction implements Action {
    private Renderer renderer;

    ApplySettingsAction(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void execute() {
        // The selected menu row must hold an AppSettings, or the cast throws.
        AppSettings settings = (AppSettings) this.renderer.view.menu.rows.elementAt(this.renderer.view.menu.selectedIndex);
        String text;
        // Empty input is ignored, so nothing is applied, flagged or saved.
        if ((text = Messages.dialog.textBox.getText()).length() != 0) {
            Game.current().applyValue(settings.key, text);
            settings.changed = true;
            Messages.save(Session.getUser());
            Messages.delay = 100;
        }
    }
}
