/*
 * Builds a menu holding the grid's own binding followed by a labelled item-detail entry, then
 * shows it.
 */
package game;

import java.util.Vector;

final class ItemGridMenu implements Action {
   final ItemGridScreen grid;

   ItemGridMenu(ItemGridScreen grid) {
      this.grid = grid;
   }

   @Override
   public final void run() {
      Vector vector = new Vector();
      // Added first, so it sits at index 0 and is the entry the menu starts on.
      vector.addElement(
         this.grid
            .binding
      );
      vector.addElement(
         new NamedBinding(
            Texts.itemLabel(),
            new ItemDetailAction(this)
         )
      );
      // Show the collected entries, starting at the first one.
      Screens.show(
         vector, 0
      );
   }
}
