package game;

/**
 * The game's interface texts, in the game's own language.
 */
public final class Texts {
}
