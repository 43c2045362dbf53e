package game;

public final class CooldownTimers extends ScreenView
  {
	
	/**
	 * Rebuilds the menu when the screen starts.
	 */
	 
	 @Override
	 public final void onStart()
	   {
	  
	    super.onStart();
	    this.buildMenu();
	   }



 	/**
 	 * Passes the event on to the superclass, then rebuilds the menu.
 	*/
 	@Override
 	public final void onEvent(Event event)
 	 {
 	  
 	  super.onEvent(event);
      this.buildMenu();
 	 }
	 
	 public final Item  findTile(int key)
     {
     	 Item k = null;
         for(int i1   = 0 ; i1 < this.tiles.size() ; i1 ++)
           {
       	      k =  (Item)tiles.elementAt(i1);
       	      
       	      // Returns the first tile with a matching key; later duplicates are never reached.
       	      if( k.key == key)
       		    return k;
       		 
       	   }
         
         // Also returned when tiles is empty.
         return null;
     }	   
	 

	/**
	 * This method builds the menu for this class.
	 */
	private void buildMenu()
	 {
	  selectedIndex = 0;
	  ready = false;

      if(tiles.size () == 0)
       {
        Cursor.position = 0;

       }
      
      // The emptiness check above reads the old tiles, so the cursor resets only when the previous
      // list was empty, not the new one.
      this.tiles      = Levels.defaultTiles; 
     
      // number of rows, rounded up for a partly filled last row
      this.middle     = (this.tiles.size() / this.divisor);
      
       if((tiles.size() % divisor) != 0)
    	   this.middle  =  middle + 1;
      
      // lastIndex comes from tileCount, not from the size of the new tiles.
      this.lastIndex  = this.tileCount;
      
      this.menuButton   = new NamedBinding("Menu", new VectorBuilder(this));
      this.playButton   = new NamedBinding(Labels.play(), new PlayAction (this));
      this.quitButton   = new NamedBinding(Labels.quit(), new ExitAction (this));      
      
      // Layout is skipped when the default tiles are empty, leaving middle at zero.
      if (this.tiles.size () != 0 )
     	     this.layoutTiles();
 	 }
}
