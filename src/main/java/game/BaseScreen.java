package game;

/**
 * Has no fields or methods of its own.
 */
class BaseScreen {
}
