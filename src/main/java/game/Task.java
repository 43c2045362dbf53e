package game;

/**
 * A callback that is run as an Action.
 */
public interface Task extends Action {
}
