/*
 * Opens a bulk-buy prompt on the shared shop menu, with confirm bound to this object and a cancel
 * option, then stores that menu.
 */
package game;

final class BulkBuyMenu
extends ShopPageAction
implements Action
{
    final GameDefaults defaults;

    BulkBuyMenu(GameDefaults defaults)
    {
        this.defaults = defaults;
        this.entry = defaults;
    }

    @Override
    public void run()
    {
        Shop.menu.perform("Mua nhiều",
                new BulkBuyConfirm(this),
                new CancelAction(),
                1);
        Shop.savedMenu = Shop.menu;
    }
}
