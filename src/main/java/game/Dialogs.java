package game;

/**
 * Message boxes and prompts shown over the current screen.
 */
public final class Dialogs {
}
