package game;

/** A refresh callback: run() refreshes what it names. */
interface Refreshable extends Action {
}
