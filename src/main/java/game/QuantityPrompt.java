package game;

final class QuantityPrompt
implements Action {
    private CooldownTimers timers;

    QuantityPrompt(CooldownTimers timers) {
        this.timers = timers;
    }

    @Override
    public final void execute() {
        Item item;
        // Does nothing while the timers are busy, the item list is empty or no item is selected.
        if (!this.timers.busy && this.timers.items.size() != 0 && (item = this.timers.getSelectedItem()) != null) {
            // stacked items are always selected; single items toggle their selection
            if (item.quantity > 1L) {
                item.chosenQuantity = 1L;
                this.timers.inputQuantity = 1L;
                item.selected = true;
            } else {
                item.chosenQuantity = 1L;
                item.selected = !item.selected;
            }
            UiManager.inputDialog.show("Nh\u1eadp S\u1ed1 L\u01b0\u1ee3ng", new ConfigLoader(this.timers, item), new CancelInputAction(), 1);
            // The field opens prefilled with the current input quantity, which is 1 after choosing
            // a stacked item.
            UiManager.inputDialog.textField.setText(String.valueOf(this.timers.inputQuantity));
            UiManager.currentDialog = UiManager.inputDialog;
        }
    }
}
