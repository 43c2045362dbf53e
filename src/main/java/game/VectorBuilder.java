package game;

import java.util.Vector;

final class VectorBuilder implements Command {
   final ItemGridScreen grid;

   VectorBuilder(ItemGridScreen grid) {
      this.grid = grid;
   }

   @Override
   public final void run() {
      // The timer's current entry goes first, then the menu item, so index 0 opens on that entry.
      Vector vector = new Vector();
      vector.addElement(
         this.grid
            .binding
      );
      vector.addElement(
         new MenuItem(
            Texts.itemLabel(),
            new VectorWriter(this)
         )
      );
      // Show the collected entries, starting at the first one.
      Screens.show(
         vector, 0
      );
   }
}
