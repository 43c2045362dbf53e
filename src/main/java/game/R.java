package game;

/**
 * A callback that is run as an Action.
 */
public interface R extends Action {
}
