package game;

final class Resetter implements Action {

   @Override
   public final void run() {
      // Makes the pending level the active one; running it again with no new pending level leaves
      // the active level unchanged.
      Defaults.activeLevel = Defaults.pendingLevel;
   }

   /** The active level and the level waiting to become active. */
   static final class Defaults {
      static int activeLevel;
      static int pendingLevel;
   }
}
