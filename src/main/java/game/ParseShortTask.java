package game;

final class ParseShortTask implements Action {
    @Override
    public final void run() {
        short s;
        try {
            s = Short.parseShort(InputDialog.instance.textField.getText());
        } catch (Exception e) {
            // Falls back to 100 when the configured value is not a valid short.
            s = 100;
        }
        // The limit must be stored before Shop.init and Limits.refresh run, since both follow it.
        Limits.limit = s;
        Shop.init();
        Limits.refresh();
    }
}
