/*
 * Holds up to 20 int-keyed image entries in a Vector and finds them by linear scan; containsKey
 * tests a key and imageFor returns the matching image, or null when the key is absent.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ImageCache
{
    private static final int CAPACITY = 20;

    private Vector entries;

    public ImageCache()
    {
        entries = new Vector();
    }


    public final void add(ImageEntry pair)
    {
        // Below 20 entries new pairs are appended; at 20 the tail entry is evicted and the new
        // pair goes to index 0, keeping the size at 20.
        if(entries.size() < CAPACITY)
        {
            entries.addElement(pair);
        }
        else
        {
	        // Full: drop the last entry and put the new one in front.
	        entries.removeElementAt(CAPACITY-1);
	        entries.insertElementAt(pair, 0);
        }
    }


    public final boolean containsKey(int key)
    {
        if (entries.size() == 0)
        {
        	return false;
        }

        for (int i = 0; i < entries.size(); i++)
        {
	        if (((ImageEntry)entries.elementAt(i)).key == key)
            {
	            return true;
	        }
        }
        
        return false;
    }


    public final Image imageFor(int key)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            ImageEntry one;
        	// The scan starts at index 0, so with duplicate keys the front-most entry is returned.
        	if((one = (ImageEntry)entries.elementAt(i)).key == key)
	        {
	            return one.image;
	        }
        }

        return null;
    }
}
