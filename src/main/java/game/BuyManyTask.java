package game;

final class BuyManyTask implements Action {
    final GameDefaults page;

    BuyManyTask(GameDefaults page) { this.page = page; }

    /** The page the dialog's OK acts on (BuyManyConfirm reads it); set when the dialog opens. */
    GameDefaults target;

    @Override
    public void run() {
        target = page;
        InputDialog.instance.show("Mua nhiều", new BuyManyConfirm(this), new CancelAction(), 1);
        // This is assigned after show returns, so Shop.dialogResult points to the input
        // dialog.
        Shop.dialogResult = InputDialog.instance;
    }
}
