package game;

final class ParseShortTask implements Task {
    @Override
    public final void run() {
        short s;
        try {
            s = Short.parseShort(InputDialog.instance.textField.getText());
        } catch (Exception e) {
            // Falls back to 100 when the configured value is not a valid short.
            s = 100;
        }
        // The limit must be stored before the list is opened and asked for, since both follow it.
        ListScreen.limit = s;
        Screens.show(new ShopItemList());
        GameController.getInstance().requestShop((byte) 0);
    }
}
