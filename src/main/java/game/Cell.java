package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Cell
{
    public long		id = -1;
    public int		kind;
    public String	label;
    public Image	image;
    public int		state;
    // Frames counted since onGround was set; removal happens only after 15 frames.
    private int		tick = 0;
    // Remembers which position in the offsets array to use to draw the shake in the next frame.
    private int		frame = GameUtil.randomRange(0, 5);
    // onGround starts the counter and the shake; dead requests removal of the item.
    public boolean	onGround = false;
    public boolean	dead = false;
    // Position of the item on the map.
    public int		x;
    public int		y;
    // The item was removed; its label is drawn instead of the cell image.
    private boolean	killed = false;
    // Horizontal offsets for the item's shake.
    private int[]	offsets = new int[] { -2, 2, -2, 2, -2, 2, 0, 0, 0, 0 };
    private int		originX;
    private int		originY;
    
    public void draw(final Graphics g, final int x, final int y)
    {
        // Remembered here so that update() can spawn the removal effect where the cell was last
        // drawn. Before the first draw it stays at 0,0.
        originX = x;
        originY = y;
        
        if (!killed)
        {
            // Anchor 3 is HCENTER | VCENTER. The offset makes the image shake while onGround, and
            // the trailing zeros give a pause in each cycle.
            g.drawImage(Assets.cellImage, x + offsets[frame], y, 3);
        } else {
            // A killed cell with any other state, or state 2 with no image, draws nothing.
            if (state == 0 || state == 1)
            {
                Fonts.small.drawString(g, label, x, y, 3);
            }
            
            if (state == 3)
            {
                TileRenderer.drawTileCentered(g, id, x - 8, y - 8);
                Fonts.small.drawString(g, label, x + 8, y + 6, 3);
            }
            
            if (state == 2 && image != null)
            {
                g.drawImage(image, x, y, 3);
                Fonts.small.drawString(g, label, x + 8, y + 6, 3);
            }
        }
    }
    
    public void update()
    {
        if (onGround)
        {
            tick ++;
            frame ++;
            
            // Wraps the index so the shake repeats over the 10 offsets.
            if (frame == offsets.length)
            {
                frame = 0;
            }
            
            if (state == 2)
            {
                // State 2 also waits for its image to arrive, so a dead flag stays pending until
                // then.
                if (tick > 15 && image != null)
                {
                    // The dead flag is only acted on while onGround is true.
                    if (dead)
                    {
                        onGround = false;
                        killed = true;
                        dead = false;
                        new Effect(originX, originY + 6, (byte) 1);
                    }
                }
            } else {
                if (tick > 15)
                {
                    if (dead)
                    {
                        onGround = false;
                        killed = true;
                        dead = false;
                        new Effect(originX, originY + 6, (byte) 1);
                    }
                }
            }
        }
    }

    Cell()
    {
    }

    /** A cell at column x, row y (a grid cursor). */
    Cell(final int x, final int y)
    {
        this.x = x;
        this.y = y;
    }
}
