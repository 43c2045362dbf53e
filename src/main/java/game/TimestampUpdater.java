package game;

final class TimestampUpdater implements Updatable {

    private BulkBuyMenu timestamp;

    TimestampUpdater(BulkBuyMenu timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // A parse failure only prints a stack trace.
        try {
            if (InputDialog.instance.textField.getText() != null) {
                // An empty value records the stored level; otherwise the value itself is recorded
                if (InputDialog.instance.textField.getText().length() == 0) {
                    timestamp.defaults.caption = Texts.waitingText();
                    // lastUpdate is reset before recording so both branches leave the entry in the
                    // same state.
                    timestamp.defaults.getItem().timestamp = 0;
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            timestamp.defaults.getItem().id, (byte) timestamp.defaults.level);
                    timestamp.defaults.loading = true;
                } else {
                    // A non-empty profile that is not a base-10 long throws here, before any
                    // message, reset or save, so nothing is recorded.
                    long scoreCount = Long.parseLong(InputDialog.instance.textField.getText());
                    timestamp.defaults.caption = Texts.waitingText();
                    timestamp.defaults.getItem().timestamp = 0;
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            timestamp.defaults.getItem().id, scoreCount);
                    timestamp.defaults.loading = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
