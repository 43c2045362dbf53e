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
    public void perform()
    {
        Shop.menu.perform("Mua nhiều",
                new TimestampUpdater(this),
                new BulkPicker(),
                1);
        // Saved after perform returns, so savedMenu holds Shop.menu as it stands then.
        Shop.savedMenu = Shop.menu;
    }
}
