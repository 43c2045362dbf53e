package game;

final class BuyManyTask implements Task {
    final GameDefaults page;

    BuyManyTask(GameDefaults page) { this.page = page; }

    @Override
    public void run() {
        Shop.settings.showDialog("Mua nhiều", new LongValueLoader(this), new ItemListing(), 1);
        // This is assigned after showDialog returns, so Shop.dialogResult points to the settings
        // dialog.
        Shop.dialogResult = Shop.settings;
    }
}
