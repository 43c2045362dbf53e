package game;

final class ItemScanTask implements Action {
    final EquipmentScreen screen;

    ItemScanTask(EquipmentScreen screen) { this.screen = screen; }

    @Override
    public final void run() {
        // Applies the current item as soon as any selection differs from its default.
        for (int i = 0; i < screen.defaults.length; i++) {
            // Selections are compared against defaults index by index. The selected array must be
            // at least as long as defaults.
            if (screen.selected[i] != screen.defaults[i]) {
                Dialogs.confirm(
                    Texts.applyChanges(),
                    new SendEquipmentAction(this),
                    new TargetRunner(this)
                );
                // The item is applied at most once per run, and finish is then skipped.
                return;
            }
        }
        // This is reached only when every selection matches its default, including when defaults
        // is empty.
        screen.finish();
    }

    /** Leaving without applying: the worn items are read again from the server. */
    final void execute() {
        screen.data.refreshFromState();
        GameState.refresh();
        screen.finish();
    }
}
