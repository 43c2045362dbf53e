package game;

final class QuantityPrompt
implements Action {
    private ItemGridScreen grid;

    QuantityPrompt(ItemGridScreen grid) {
        this.grid = grid;
    }

    @Override
    public final void run() {
        Item item;
        // Does nothing while the grid is busy, the item list is empty or no item is selected.
        if (!this.grid.running && this.grid.items.size() != 0 && (item = this.grid.currentItem()) != null) {
            // stacked items are always selected; single items toggle their selection
            if (item.count > 1L) {
                item.cooldown = 1L;
                this.grid.quantity = 1L;
                item.active = true;
            } else {
                item.cooldown = 1L;
                item.active = !item.active;
                return;
            }
            InputDialog.instance.show("Nh\u1eadp S\u1ed1 L\u01b0\u1ee3ng", new QuantityConfirm(this.grid, item), new CancelAction(), 1);
            // The field opens prefilled with the current input quantity, which is 1 after choosing
            // a stacked item.
            InputDialog.instance.textField.setText(String.valueOf(this.grid.quantity));
        }
    }
}
