package game;

final class QuantityConfirm implements Task {
    private ItemGridScreen grid;
    private Item item;

    QuantityConfirm(ItemGridScreen grid, Item item) {
        this.grid = grid;
        this.item = item;
    }

    @Override
    public void run() {
        int cooldown;
        try {
            // Any exception from reading or parsing the text, not only a bad number, leaves the
            // cooldown at 30; negative values are accepted.
            cooldown = Integer.parseInt(InputDialog.instance.textField.getText());
        } catch (Exception e) {
            // unparsable input falls back to the default
            cooldown = 30;
        }

        // The timer limit and the item get the same value before settings are applied.
        grid.maxCooldown = cooldown;
        grid.timerValue = cooldown;
        item.cooldown = cooldown;
        grid.running = true;
    }
}
