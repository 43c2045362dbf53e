package game;

import java.util.Vector;

/**
 * The page a Screen shows: its entries, its mode (0 the list, 1 the help text, 2 the sound level),
 * the back soft key (binding) and the selected entry (selection, run by the centre key).
 */
final class MenuPage {
    /**
     * Every field starts at its default: no entries, mode 0 (the list), no repaint pending, no
     * keys.
     */
    Vector pages;
    int mode;
    boolean needsRepaint;
    NamedBinding binding;
    NamedBinding selection;
}
