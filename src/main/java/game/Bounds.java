package game;

/**
 * Either constructor fills only its own fields; the others stay zero until assigned.
 */
public final class Bounds
{
    public int x;
    public int y;
    public int left;
    public int top;
    public int right;
    public int bottom;
    /** The y from which stage 0 and stages 1-2 spawn their waves (WaveSpawner). */
    public static int spawnY;
    public static int waveY;

    public Bounds(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public Bounds(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
