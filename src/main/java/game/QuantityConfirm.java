package game;

final class QuantityConfirm implements Action {
    private ItemGridScreen grid;
    private Item item;

    QuantityConfirm(ItemGridScreen grid, Item item) {
        this.grid = grid;
        this.item = item;
    }

    @Override
    public void run() {
        int quantity;
        try {
            // Any exception from reading or parsing the text, not only a bad number, leaves the
            // quantity at 30; negative values are accepted.
            quantity = Integer.parseInt(InputDialog.instance.textField.getText());
        } catch (Exception e) {
            // unparsable input falls back to the default
            quantity = 30;
        }

        // The grid's limit, its quantity and the item get the same value.
        grid.maxQuantity = quantity;
        grid.quantity = quantity;
        item.cooldown = quantity;
        // While running is true, Screens.keyPressed leaves the fire key to the grid.
        grid.running = true;
    }
}
