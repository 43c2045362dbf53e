package game;

final class TimestampUpdater implements Action {

    private ShopPageAction timestamp;

    TimestampUpdater(ShopPageAction timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // A parse failure only prints a stack trace.
        try {
            if (GameState.session.player.getProfile() != null) {
                // An empty value records the stored level; otherwise the value itself is recorded
                if (GameState.session.player.getProfile().isEmpty()) {
                    timestamp.entry.caption = Texts.waitingText();
                    // lastUpdate is reset before recording so both branches leave the entry in the
                    // same state.
                    timestamp.entry.getItem().timestamp = 0;
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            timestamp.entry.getItem().id, (byte) timestamp.entry.level);
                    timestamp.entry.loading = true;
                } else {
                    // A non-empty profile that is not a base-10 long throws here, before any
                    // message, reset or save, so nothing is recorded.
                    long scoreCount = Long.parseLong(GameState.session.player.getProfile());
                    timestamp.entry.caption = Texts.waitingText();
                    timestamp.entry.getItem().timestamp = 0;
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            timestamp.entry.getItem().id, scoreCount);
                    timestamp.entry.loading = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
