package game;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class CollisionTracker {
    public boolean ready;
    public int currentId;
    /** The map sets the server sent (ResourceEntry: set id and its bytes). */
    public Vector entries = new Vector();
    public int pendingCount;
    public int frameIndex;
    public int width;
    public int height;
    private static int refreshCounter;
    private static int refreshInterval = 10;
    private static Vector imageEntries = new Vector();

    public final void loadSet(int setId) {
        ready = false;
        currentId = setId;
        byte[] data = null;
        // The scan has no break, so if several entries share the id the last one wins; with no
        // match, data stays null and the header read fails.
        for (int i = 0; i
                < entries.size(); i++) {
            ResourceEntry entry;
            if ((entry = (ResourceEntry) entries.elementAt(i)).id
                    == setId) {
                data = entry.data;
            }
        }
        pendingCount = 0;
        frameIndex = 0;
        // Header: two shorts, then the object count at offset 4
        width = GameUtil.readUnsignedShort(0,
                data);
        int offset = 2;
        height = GameUtil.readUnsignedShort(2,
                data);
        Level.width = width;
        Actor.MAX_STEPS = Level.height = height;
        int pos = offset + 2;
        byte count;
        // Byte 4 is signed, so a count above 127 reads as negative and the array allocation
        // throws; the first record starts at byte 5.
        long[] ids = new long[count = data[4]];
        pos++;
        Hashtable pending = new Hashtable();
        // Each object record is 5 bytes: id, then two shorts
        for (int i = 0; i < count; i++) {
            ids[i] = data[pos];
            if (containsKey(ids[i])) {
                MapObject object = new MapObject(ids[i],
                        GameUtil.readUnsignedShort(pos
                        + 1, data),
                        GameUtil.readUnsignedShort(pos
                        + 3, data),
                        findImage(ids[i]),
                        !isHidden(ids[i]));
                Actor.actors.addElement(object);
            } else {
                MapObject object = new MapObject(ids[i],
                        GameUtil.readUnsignedShort(pos
                        + 1, data),
                        GameUtil.readUnsignedShort(pos
                        + 3, data), null,
                        !isHidden(ids[i]));
                Actor.actors.addElement(object);
                // Request each missing image only once
                if (!pending.containsKey(String.valueOf(ids[i]))) {
                    GameController.getInstance()
                            .requestResource((byte) 2,
                            ids[i], (byte) -1);
                }
                // The put replaces the entry on every repeat, so the map holds one entry per
                // distinct missing id and its size counts images still awaited.
                pending.put(String.valueOf(ids[i]),
                        new TimedImage(null,
                        ids[i]));
            }
            pos += 5;
        }
        // With no missing images, a waiting loader is signalled and the level is told at once that
        // resources are ready.
        pendingCount = pending.size();
        if (pending.size() == 0
                && GameState.awaitingLoad) {
            GameState.awaitingLoad = false;
            GameController.getInstance()
                    .signal((byte) 0);
        }
        if (pendingCount
                == 0) {
            LevelManager.onResourcesReady();
        }
    }
 

  /**
   * Attaches the image to every waiting map entry with a matching key, not just the first, then
   * records it in the image list. Matching is by exact key equality.
   */
  public final void addImage(long key, Image image) {
    // Hand the image to every map entry waiting on this key
    int index = 0;
    while (index < Actor.actors.size()) {
      MapObject mapEntry;
      mapEntry = (MapObject) Actor.actors.elementAt(index);
      if (mapEntry.id == key) {
        mapEntry.setImage(image);
      }
      index++;
    }
    // The periodic cleanup runs on every refreshInterval-th image; the counter starts over each time.
    if (++refreshCounter == refreshInterval) {
      refreshCounter = 0;
      clearExpired();
      if (GameState.awaitingLoad) {
        GameState.awaitingLoad = false;
        GameController.getInstance().signal((byte) 0);
      }
    }
    imageEntries.addElement(new ImageEntry(image, key));
    // Keep only the newest entries, fewer in mode 2
    int keepCount = Platform.mode == 2 ? 5 : 30;
    if (imageEntries.size() >= keepCount) while (imageEntries.size() > 
                                                     keepCount) {
      // Index 0 holds the oldest entry, since new ones are appended. Trimming from the front keeps
      // the newest.
      imageEntries.removeElementAt(0);
    }
  }

  /**
   * Linear scan, so cost grows with the list, which stays bounded by the trim above.
   */
  private static boolean containsKey(long keyToSearch) {
    for (int index = 0; 
         index < imageEntries.size(); 
         index++) {
      ImageEntry imageEntry = (ImageEntry) 
        imageEntries.elementAt(index);
      if (imageEntry.key == keyToSearch) 
        return true;
    }
    return false;
  }

  /**
   * Returns the oldest image stored under the key, or null when none matches.
   */
  private static Image findImage(long keyToSearch) {
    for (int index = 0; 
         index < imageEntries.size(); 
         index++) {
      ImageEntry imageEntry = (ImageEntry) 
        imageEntries.elementAt(index);
      if (imageEntry.key == keyToSearch) 
        return imageEntry.image;
    }
    return null;
  }

  /** Drops the kept images that no part of the current map uses any more. */
  private static void clearExpired() {
    for (int index = imageEntries.size() - 1; index >= 0; index--) {
      long key = ((ImageEntry) imageEntries.elementAt(index)).key;
      boolean used = false;
      for (int i = 0; i < Actor.actors.size(); i++) {
        if (((MapObject) Actor.actors.elementAt(i)).id == key) {
          used = true;
        }
      }
      if (!used) {
        imageEntries.removeElementAt(index);
      }
    }
  }

  /** Image id 0 marks a part that only blocks and is not drawn. */
  private static boolean isHidden(long id) {
    return id == 0;
  }

  /** The map is solid at (x, y): a part covers the point, or it lies below the bottom of the map. */
  public final boolean isSolid(int x, int y) {
    return y >= height || Actor.overlaps(x, y);
  }
}
