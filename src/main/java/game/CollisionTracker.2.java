package game;

import java.io.PrintStream;

import javax.microedition.lcdui.Image;

public final class CollisionTracker { 

  /**
   * Attaches the image to every waiting map entry with a matching key, not just the first, then
   * records it in the image list. Matching is by exact key equality.
   */
  public final void addImage(long key, Image image) {
    // Hand the image to every map entry waiting on this key
    int index = 0;
    while (index < mapEntries.size()) {
      MapEntry mapEntry;
      mapEntry = (MapEntry) mapEntries.elementAt(index);
      if (mapEntry.key == key) {
        mapEntry.setImage(image);
      }
      index++;
    }
    // Pre-increment means the periodic cleanup runs once, exactly when the counter reaches
    // refreshInterval. It is never reset here, so later calls skip it.
    if (++refreshCounter == refreshInterval) {
      ImageCache.clearExpired();
      if (Loader.ready) {
        Loader.ready = false;
        Session.current().reset((byte) 0);
      }
    }
    imageEntries.addElement(new ImageEntry(image, key));
    // Keep only the newest entries, fewer in mode 2
    int MapEntryCount = (byte) (Platform.mode == 2 ? 5 : 30);
    if (imageEntries.size() >= MapEntryCount) while (imageEntries.size() > 
                                                     MapEntryCount) {
      // Index 0 holds the oldest entry, since new ones are appended. Trimming from the front keeps
      // the newest.
      imageEntries.removeElementAt(0);
    }
    PrintStream out = System.out;
    new StringBuffer("[u] Image map size= ")
        .append(imageEntries.size());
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
}
