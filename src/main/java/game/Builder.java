package game;

/** A menu builder: run() builds its entries and shows them. */
interface Builder extends Action {
}
