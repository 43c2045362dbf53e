package game;

import javax.microedition.lcdui.Graphics;

public class ScreenView extends GameBase
{
    public int offsetX;
    public int offsetY;
    public int screenWidth;
    public int screenHeight;
    public int scale;
    public String title;
    public boolean paused;
    private int counter;

    public ScreenView()
    {
        scale = 4;
    }

    public final void computeOffset()
    {
        // Width grows 32 per scale step plus 56; the default scale 4 gives 184.
        screenWidth = ((scale << 5) + 56);
    }

    @Override
    public void tick()
    {
        animate();
        previous.tick();
        if (paused)
        {
            // While paused the panel keeps sliding left off screen toward minus the screen width.
            targetX = -Config.screenWidth;
            ++counter;
            // after five ticks control goes back to the previous screen
            if (counter == 5)
            {
                counter = 0;
                paused = false;
                // Clearing the current holder before reactivating the previous screen hands
                // control back.
                Holder.current = null;
                previous.activate();
            }
        }
    }

    @Override
    public void openOver(GameBase resource)
    {
        previous = resource;
        // Starting one screen width to the left, the panel slides in toward zero.
        translateX = -Config.screenWidth;
        targetX = 0;
        super.activate();
    }

    @Override
    public void paint(Graphics g)
    {
        // The previous screen is drawn first so this panel overlays it.
        previous.paint(g);
        g.translate(translateX, 0);
        GameBase.drawPanel(g, offsetY, scale, screenHeight, title);
    }

    public final void paintBase(Graphics g)
    {
        super.paint(g);
    }
}
