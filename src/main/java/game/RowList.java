package game;

import java.util.Vector;

/** A list of Rows with the chosen one (cursor, -1 for none): what the value editors act on. */
final class RowList {
    final Vector items = new Vector();
    int cursor = -1;
}
