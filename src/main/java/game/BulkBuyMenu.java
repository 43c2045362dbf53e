package game;

final class BulkBuyMenu
implements Action
{
    final GameDefaults defaults;

    BulkBuyMenu(GameDefaults defaults)
    {
        this.defaults = defaults;
    }

    @Override
    public void run()
    {
        InputDialog.instance.show("Mua nhiều",
                new TimestampUpdater(this),
                new CancelAction(),
                1);
        // Saved after show returns, so the input dialog is recorded as the current screen.
        Screens.current = InputDialog.instance;
    }
}
