package game;

/**
 * Other name under which callers reach the screen base: here the base of a
 * screen that shows pages (OptionsScreen).
 */
abstract class ScreenBase extends OptionsScreen {
}
