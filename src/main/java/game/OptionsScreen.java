package game;

/**
 * A screen that shows pages of entries (menu): the title screen's list, help text and sound level
 * (SoundScreen opens the sound page on it, its back key returns to the list).
 */
abstract class OptionsScreen extends BaseScreen {
    /** The page being shown (entries, mode, soft keys); mode 0 the list, 1 the help text, 2 the sound level. */
    final MenuPage menu = new MenuPage();

    /** Back from a page to the list. */
    abstract void back();
}
