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
            int [][] ai2D = World.burstPoints
            (
                this.posY,
                this.layer
            );

            for(int lv = 0; lv < 7; lv++ )
                new Particle(ai2D[0][lv], ai2D[1][lv], (byte)7);

            // No return follows, so the remaining checks still run on this update after the shot
            // is removed.
            World.shots.removeElement(this);
        }

        if(this.activated)
        {
            this.collided = true;

            // Scans the 14 cells centred on posY at the current layer. If any is solid, the shot
            // is not released to fall.
            for(int lLV = 0; lLV < 14; lLV++)
                if(World.map.isSolid(this.posY - 7 + lLV, this.layer))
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
            int lX2 = this.posY;
            int lY2 = this.layer;
            this.timer++;
            // Each step moves one layer further than the last, so after three updates the shot has
            // moved 1+2+3 = 6 layers.
            this.layer += this.timer;

            // Each of the 14 columns is cast from the position before this step, so a large step
            // cannot pass through a thin solid layer; the shot stops at the highest contact.
            for(int yy = 0; yy < 14; yy++)
            {
                int [] buffer;
                if( ( buffer = Raycast.cast(lX2 - 7 + yy, lY2, this.posY - 7 + yy, this.layer)) != null)
                {
                    this.collided = false;
                    this.timer = 0;
                    this.grounded = true;
                    this.layer = buffer[1];
                }
            }
        }
    }

    public Shot(int raiX, int raiY, int aLayer)
    {
        this.posX = raiX;
        this.posY = raiY;
        this.layer = aLayer;
        new Particle(raiY, aLayer, (byte)1);
    }

    public int posX;
    public int posY;
    public int layer;
    public boolean grounded;
    public boolean activated;
    public static String [] labelsA;
    public static String [] labelsB;
    public static short [] shortData;
}
