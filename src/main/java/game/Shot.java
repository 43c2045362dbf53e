package game;

/**
 * A shot that falls in steps of growing size until the map is solid under it, then lands at the
 * traced contact point. Removal happens once grounded is set.
 */
public final class Shot
{
    private boolean collided;
    private int timer;

    public final void update()
    {
        if(this.grounded)
        {
            Screen.shake = 2;
            int [][] points = World.burstPoints
            (
                this.x,
                this.y
            );

            for(int i = 0; i < 7; i++ )
                new Effect(points[0][i], points[1][i], (byte)7);

            // No return follows, so the remaining checks still run on this update after the shot
            // is removed.
            World.shots.removeElement(this);
        }

        if(this.activated)
        {
            this.collided = true;

            // Scans the 14 cells centred on x at the current y. If any is solid, the shot
            // is not released to fall.
            for(int i = 0; i < 14; i++)
                if(World.map.isSolid(this.x - 7 + i, this.y))
                {
                    this.collided = false;
                    this.timer = 0;
                    this.grounded = true;
                    break;
                }

            this.activated = false;
        }

        // Falls with growing speed until the map blocks it, then snaps to the traced contact point.
        if(this.collided)
        {
            int fromX = this.x;
            int fromY = this.y;
            this.timer++;
            // Each step moves one pixel further than the last, so after three updates the shot has
            // moved 1+2+3 = 6 pixels.
            this.y += this.timer;

            // Each of the 14 columns is cast from the position before this step, so a large step
            // cannot pass through a thin solid layer; the shot stops at the highest contact.
            for(int column = 0; column < 14; column++)
            {
                int [] contact;
                if( ( contact = Raycast.cast(fromX - 7 + column, fromY, this.x - 7 + column, this.y)) != null)
                {
                    this.collided = false;
                    this.timer = 0;
                    this.grounded = true;
                    this.y = contact[1];
                }
            }
        }
    }

    public Shot(int startX, int x, int y)
    {
        this.startX = startX;
        this.x = x;
        this.y = y;
        new Effect(x, y, (byte)1);
    }

    public int startX;
    public int x;
    public int y;
    public boolean grounded;
    public boolean activated;
    public static String [] labelsA;
    public static String [] labelsB;
    public static short [] shortData;
}
