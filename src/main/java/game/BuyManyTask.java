package game;

final class BuyManyTask implements Task {
    final GameDefaults page;

    BuyManyTask(GameDefaults page) { this.page = page; }

    @Override
    public void run() {
        InputDialog.instance.show("Mua nhiều", new LongValueLoader(this), new CancelAction(), 1);
        // This is assigned after show returns, so the input dialog is recorded as the current
        // screen.
        Screens.current = InputDialog.instance;
    }
}
