package game;

final class ItemScanTask implements Task {
    final EquipmentScreen updater;

    ItemScanTask(EquipmentScreen updater) { this.updater = updater; }

    @Override
    public final void run() {
        // Applies the current item as soon as any selection differs from its default.
        for (int i = 0; i < updater.defaults.length; i++) {
            // Selections are compared against defaults index by index. The selected array must be
            // at least as long as defaults.
            if (updater.selected[i] != updater.defaults[i]) {
                Shop.applyItem(
                    Texts.applyChanges(),
                    new EntityUpdateHandler(this),
                    new TargetRunner(this)
                );
                // The item is applied at most once per run, and finish is then skipped.
                return;
            }
        }
        // This is reached only when every selection matches its default, including when defaults
        // is empty.
        updater.finish();
    }

    /** Leaving without applying: the worn items are read again from the server. */
    final void execute() {
        updater.data.refreshFromState();
        GameState.refresh();
        updater.finish();
    }
}
