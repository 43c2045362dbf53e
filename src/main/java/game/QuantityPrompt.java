package game;

final class QuantityPrompt
implements Action {
    private CooldownTimers timers;

    QuantityPrompt(CooldownTimers timers) {
        this.timers = timers;
    }

    @Override
    public final void run() {
        Item item;
        // Does nothing while the timers are busy, the item list is empty or no item is selected.
        if (!this.timers.running && this.timers.items.size() != 0 && (item = this.timers.currentItem()) != null) {
            // stacked items are always selected; single items toggle their selection
            if (item.count > 1L) {
                item.cooldown = 1L;
                this.timers.timerValue = 1L;
                item.active = true;
            } else {
                item.cooldown = 1L;
                item.active = !item.active;
                return;
            }
            InputDialog.instance.show("Nh\u1eadp S\u1ed1 L\u01b0\u1ee3ng", new ConfigLoader(this.timers, item), new CancelInputAction(), 1);
            // The field opens prefilled with the current input quantity, which is 1 after choosing
            // a stacked item.
            InputDialog.instance.textField.setText(String.valueOf(this.timers.timerValue));
        }
    }
}
