package game;

/**
 * Confirms an entry's purchase: an empty profile value sends the entry's level, any other the
 * parsed amount.
 */
final class BulkBuyConfirm implements Action {

    private ShopPageAction menu;

    BulkBuyConfirm(ShopPageAction menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // A parse failure only prints a stack trace.
        try {
            // With no profile nothing is sent and the entry keeps its caption.
            if (GameState.session.player.getProfile() != null) {
                // An empty value records the stored level; otherwise the value itself is recorded
                if (GameState.session.player.getProfile().isEmpty()) {
                    menu.entry.caption = Texts.waitingText();
                    // The item's timestamp is reset before recording so both branches leave the entry in the
                    // same state.
                    menu.entry.getItem().timestamp = 0;
                    // The level is cast to a byte, so only its low eight bits are sent.
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            menu.entry.getItem().id, (byte) menu.entry.level);
                    menu.entry.loading = true;
                } else {
                    // A non-empty profile that is not a base-10 long throws here, before any
                    // message, reset or save, so nothing is recorded.
                    long amount = Long.parseLong(GameState.session.player.getProfile());
                    menu.entry.caption = Texts.waitingText();
                    menu.entry.getItem().timestamp = 0;
                    GameController.getInstance().queueAction((byte) 1, (byte) 1,
                            menu.entry.getItem().id, amount);
                    menu.entry.loading = true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
