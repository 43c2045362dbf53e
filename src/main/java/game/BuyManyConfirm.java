package game;

/**
 * Writes the number typed into Settings.textField for the source's target, or the target's level when
 * the text is empty; null text does nothing.
 */
final class BuyManyConfirm implements Action {

    private final BuyManyTask source;

    BuyManyConfirm(BuyManyTask source) {
        this.source = source;
    }

    @Override
    public void run() {
        // Only a NumberFormatException is caught, and only parsing the non-empty text can raise it
        // here.
        try {
            if (Settings.textField.getText() != null) {
                // Empty text sends the target's level in place of a parsed number.
                if (Settings.textField.getText().isEmpty()) {
                    // The second write argument is the id in both branches; only the last argument
                    // differs.
                    source.page.caption = Texts.waitingText();
                    source.page.getItem().timestamp = 0L;
                    // The level is cast to byte, so a level above 127 wraps to a negative value.
                    GameController.getInstance()
                            .queueAction((byte) 1,
                            (byte) 0,
                            source.target.getItem().id,
                            (byte) source.target.level);
                    // The loading flag is set last, after the write has been queued.
                    source.page.loading = true;
                } else {
                    // Parsed first, so a NumberFormatException here leaves the page as it was, with
                    // nothing written.
                    long amount = Long.parseLong(Settings.textField.getText());
                    source.page.caption = Texts.waitingText();
                    source.page.getItem().timestamp = 0L;
                    GameController.getInstance()
                            .queueAction((byte) 1,
                            (byte) 0,
                            source.target.getItem().id,
                            amount);
                    source.page.loading = true;
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric or overflowing text is only printed: nothing is queued, and the caption
            // and flags stay as they were.
            e.printStackTrace();
        }
    }
}
