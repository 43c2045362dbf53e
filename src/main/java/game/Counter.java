package game;

/** The count that ToggleState compares with 5 to enable the settings (MenuToggleTask then opens them). */
final class Counter {
    /**
     * Static and shared by every reader; it starts at 0.
     */
    static int count;
}
