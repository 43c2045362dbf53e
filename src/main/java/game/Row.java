package game;

/** One row of a value list (SlotMenu): its name, the key of its value, the value and its default. */
final class Row {
    String name = "";
    String key = "";
    String value = "";
    /**
     * All strings start empty rather than null, and changed starts false.
     */
    String defaultValue = "";
    /** Set once the value was edited. */
    boolean changed;
}
