/*
 * Running this action hides its holder by clearing the holder's visible flag.
 */
package game;

final class StatusHideTask implements Action {
    /**
     * Each run clears this same holder, so repeated runs change nothing further.
     */
    private SlotHolder holder;

    StatusHideTask(SlotHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.visible = false;
    }

    /** The holder that is hidden. */
    static final class SlotHolder {
        boolean visible;
    }
}
