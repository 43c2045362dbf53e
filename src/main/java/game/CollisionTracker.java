package game;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class CollisionTracker {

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
        width = ByteUtil.readShort(0,
                data);
        int offset = 2;
        height = ByteUtil.readShort(2,
                data);
        int pos = offset + 2;
        byte count;
        // Byte 4 is signed, so a count above 127 reads as negative and the array allocation
        // throws; the first record starts at byte 5.
        long[] ids = new long[count = data[4]];
        pos++;
        Hashtable pending = new Hashtable<>();
        // Each object record is 5 bytes: id, then two shorts
        for (int i = 0; i < count; i++) {
            ids[i] = data[pos];
            if (hasImage(ids[i])) {
                MapObject object = new MapObject(ids[i],
                        ByteUtil.readShort(pos
                        + 1, data),
                        ByteUtil.readShort(pos
                        + 3, data),
                        getImage(ids[i]),
                        !isHidden(ids[i]));
                objects.addElement(object);
            } else {
                MapObject object = new MapObject(ids[i],
                        ByteUtil.readShort(pos
                        + 1, data),
                        ByteUtil.readShort(pos
                        + 3, data), (Image) null,
                        !isHidden(ids[i]));
                objects.addElement(object);
                // Request each missing image only once
                if (!pending.containsKey(String.valueOf(ids[i]))) {
                    ResourceLoader.getInstance()
                            .request((byte) 2,
                            ids[i], (byte) -1);
                }
                // The put replaces the entry on every repeat, so the map holds one entry per
                // distinct missing id and its size counts images still awaited.
                pending.put(String.valueOf(ids[i]),
                        new PendingImage((Image) null,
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
            ResourceLoader.getInstance()
                    .signal((byte) 0);
        }
        if (pendingCount
                == 0) {
            LevelManager.onResourcesReady();
        }
    }
}
