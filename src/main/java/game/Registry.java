package game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class Registry 
{
    private static Vector entries = new Vector();
    /** The image cache in use, dropped when a list state is released. */
    public static ImageCache cache;
    /** The screen height, as list states read it (Config.resize sets it). */
    public static int OFFSET;
    
    public static void add(Entry entry) 
    {
      entries.addElement(entry);
    }

    /**
     * Linear scan over every entry; when several entries share an id, any one of them makes this
     * true.
     */
    public static boolean contains(long id) 
    {
      for(int i = 0; i < entries.size(); i++) 
      {
          if (((Entry)entries.elementAt(i)).id == id)
          {
              return true;
          }
      }
      return false;
    }

    /**
     * Returns the image of the first entry added with this id, or null when none matches.
     */
    public static Image findImage(long id) 
    {
      for(int i = 0; i < entries.size(); i++) 
      {
        if(((Entry)entries.elementAt(i)).id == id) 
        {
          return ((Entry)entries.elementAt(i)).image;
        }
      }
      return null;
    }
  
    /** Other name of the overlay list (Screens.overlays), as the gift-box grid reads it. */
    public static final Vector objects = Screens.overlays;
}
