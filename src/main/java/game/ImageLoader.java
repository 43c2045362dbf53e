package game;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class ImageLoader extends GameBase
{
    public static void addTile(Tile t)
    {
        tiles.addElement(t);
    }

    public static void setTiles(Vector v)
    {
        tiles = v;
    }

    /**
     * Every valid tile with a matching id in both lists gets the image, not just the first match,
     * so duplicate ids all share it.
     */
    public final void setImageForId(long id, Image img)
    {
        int i ;
        for (i = 0 ;
                i
                < tiles.size() ;
                i++)
        {
            Tile t = (Tile) tiles.elementAt(i);
            if (t.valid && t.id == id)
            {
                t.image = img;
            }
        }
        for (i = 0 ;
                i
                < overlayTiles.size() ;
                i++)
        {
            Tile t = (Tile) overlayTiles.elementAt(i);
            if (t.valid && t.id == id)
            {
                t.image = img;
            }
        }
    }

    /**
     * The same Tile object goes to the front of both lists, so a change to its image shows in
     * both.
     */
    public final void addTileFirst(Tile t)
    {
        // Add to both lists
        tiles.insertElementAt(t, 0);
        overlayTiles.insertElementAt(t, 0);
    }

    public final void startLoading()
    {
        // The flag is set before the assets load, so it is already true while loading runs or if
        // it fails.
        loaded = true ;
        GameConfig.initStatics();
        loadAssets();
    }

}
