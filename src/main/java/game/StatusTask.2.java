package game;

final class StatusTask implements Task {
    private SlotHolder holder;

    StatusTask(SlotHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Only hides the holder; the slot itself stays in place.
        holder.visible = false;
    }
}
