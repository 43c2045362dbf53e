package game;

/**
 * A map set as the server sent it: its id and its bytes (read by CollisionTracker.loadSet).
 */
public final class ResourceEntry {
    public int id;
    public byte[] data;

    public ResourceEntry(int id, byte[] data) {
        this.id = id;
        // The array is kept as passed, not copied.
        this.data = data;
    }
}
