package game;

/**
 * A callback that is run as an Action.
 */
public interface Updatable extends Action {
}
