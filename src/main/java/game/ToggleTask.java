/*
 * Toggles the held view: it opens the item grid over the current screen when the view is hidden,
 * and otherwise just clears its showing flag.
 */
package game;

final class ToggleTask implements Action 
{
    private TileScrollView display;
    
    ToggleTask(TileScrollView display) 
    {
      this.display = display;
    }

    @Override
    public final void run() 
    {
      if (!this.display.showing) 
      {
        ItemGridScreen.instance.running = false;
        // Throws ClassCastException unless the current screen is a GameBase.
        ItemGridScreen.instance.openOver((GameBase) Screens.current);
      } 
      else 
      {
        this.display.showing = false;
      }
    }
  }
