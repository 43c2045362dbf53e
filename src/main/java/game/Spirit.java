package game;

/** A thing of the map that the match disposes of when it ends (Actor.disposeAll): a map part. */
public abstract class Spirit {
    /**
     * Each subclass releases what it holds.
     */
    public abstract void dispose();
}
