package game;

/**
 * Builds its display text once at construction, so later changes to the fields do not change the
 * text.
 */
public final class LogEntry {

    byte kind, slot;
    int amount;
    public String text;

    public LogEntry(byte kind, byte slot, int amount) {
        this.kind = kind;
        this.slot = slot;
        this.amount = amount;
        // For kind 0, slot must be a valid index into TileRenderer.NAMES. Any kind other than 0 to 3
        // leaves text null.
        if (kind == 0)
        {
            text = Texts.entryPrefix() + amount + " item "
                    + TileRenderer.NAMES[slot] + ".";
        } else if (kind == 1) {
            text = Texts.entryPrefix() + amount + Texts.amountSuffix() + ".";
        } else if (kind == 2) {                                    /* XP GAIN */
            text = Texts.entryPrefix() + amount + "XP.";
        } else if (kind == 3) {
            text = Texts.statusMessage();
        }
    }
}
