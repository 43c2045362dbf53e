/*
 * Simulates and draws a field of falling particles in one of two modes chosen by setState, which
 * sizes the parallel per-particle arrays and scatters their start positions. Each update moves
 * every particle down by its radius and sideways by a drift taken from the shared Wind.value. It
 * also re-seeds any particle that leaves the screen, spawning an Effect when it passes the bottom.
 * drawFlakes renders the kind-2 particles, drawGround the rest, and drawStreaks all of them, but
 * only in mode 1.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SnowEffect {

    private int   count;
    private int   state;
    private int[] xArray, yArray, driftArray, radiusArray;
    private int[] kindArray;
    /**
     * Public tuning values. The count and radius ranges apply only to state 1, while bottomMargin
     * trims the initial vertical spread in both states; changes take effect on the next setState
     * call.
     */
    public  int   bottomMargin, minCount, maxCount, minRadius, maxRadius, drift;
    private boolean[] isVisible;
    private static Image img;

    public SnowEffect() {
        bottomMargin = 0;
        minCount = 99;
        maxCount = 100;
        minRadius = 15;
        maxRadius = 20;
        drift = 7;
    }

    public final void setState(int state) {
        this.state = state;
        // State 0 takes between 150 and 200 particles and state 1 uses the minCount to maxCount
        // range; any other value keeps the previous count.
        if (this.state == 0) count = GameUtil.randomRange(150, 200);
        if (this.state == 1) count = GameUtil.randomRange(minCount, maxCount);
        try {
            // The image is static, so it is loaded once and shared by all instances; a load
            // failure is swallowed and leaves img null.
            if (img == null) img = Image.createImage("/tuyet.png");
        } catch (Exception e) {}

        xArray      = new int[count];
        yArray      = new int[count];
        driftArray = new int[count];
        kindArray   = new int[count];
        radiusArray = new int[count];
        isVisible   = new boolean[count];
        for (int i = 0; i < count; ++i) {
            xArray[i] = GameUtil.randomRange(-10, Config.screenWidth);
            // Starting y may lie up to 100 pixels above the screen, so particles enter gradually
            // instead of all appearing at once.
            yArray[i] = GameUtil.randomRange(-100, Config.screenHeight - bottomMargin);
            driftArray[i] = 0;
            if (this.state == 0) radiusArray[i] = GameUtil.randomRange(1, 3);
            if (this.state == 1) radiusArray[i] = GameUtil.randomRange(minRadius, maxRadius);
            // Kind decides which draw method renders a particle: kind 2 goes to drawFlakes, every
            // other kind to drawGround.
            kindArray[i] = GameUtil.randomRange(1, 3);
            if (kindArray[i] == 2 && i % 2 == 0) isVisible[i] = true;
        }
    }

    public final void update() {
        for (int i = 0; i < count; ++i) {
            // Fall speed equals the radius, so in state 1 with the default 15 to 20 range a
            // particle drops 15 to 20 pixels per update.
            yArray[i] += radiusArray[i];
            if (this.state == 0) {
                // The arithmetic shift keeps the sign of Wind.value, so the drift can go left or
                // right.
                driftArray[i] = Wind.value >> 4;
            }
            // In state 1 the drift follows the wind's sign.
            if (this.state == 1) {
                // Zero wind still gives a drift of 1, so particles creep right. Otherwise the step
                // is a fixed size: with the default drift it is 7 or -7, however strong the wind.
                driftArray[i] = Wind.value == 0 ? 1 : Wind.value <= 0 ? -drift : drift;
            }
            {
                xArray[i] += driftArray[i];
                // respawn particles that left the visible area
                if (yArray[i] < -200 || yArray[i] > Config.screenHeight + 40 || xArray[i] > Config.screenWidth || xArray[i] < -10) {
                    // Only exits past the bottom spawn an Effect, placed in world coordinates by
                    // adding the Renderer offset to the screen position. The respawn then ignores
                    // bottomMargin and may put the particle up to 40 pixels below the screen.
                    if (yArray[i] > Config.screenHeight + 40) new Effect(xArray[i] + Renderer.x, yArray[i] + Renderer.y, (byte)6);
                    xArray[i] = GameUtil.randomRange(-10, Config.screenWidth);
                    yArray[i] = GameUtil.randomRange(-100, Config.screenHeight + 40);
                }
            }
        }
    }

    public final void drawFlakes(Graphics graphics) {
        for (int i = 0; i < count; ++i) {
            if (kindArray[i] == 2) {
                if (this.state == 0) graphics.drawImage(img, xArray[i], yArray[i], 0);
                if (this.state == 1) {
                    graphics.setColor(15987699);
                    int magnitude = Math.abs(Wind.value);
                    int direction = Wind.value;
                    if (magnitude == 0) graphics.drawLine(xArray[i], yArray[i], xArray[i] + 1, yArray[i] + 4);
                    if (magnitude > 0) {
                        // Two lines ending 4 and 3 pixels sideways form a thicker stroke slanted
                        // with the wind; a negative wind leans it left.
                        graphics.drawLine(xArray[i], yArray[i], (xArray[i] + ((direction <= 0) ? -4 : 4)), yArray[i] + 4);
                        graphics.drawLine(xArray[i], yArray[i], (xArray[i] + ((direction <= 0) ? -3 : 3)), yArray[i] + 4);
                    }
                }
            }
        }
    }

    public final void drawStreaks(Graphics graphics) {
        for (int i = 0; i < count; ++i) {
            // In state 0 this method draws nothing, even though it still loops over every
            // particle.
            if (this.state == 1) {
                graphics.setColor(10921638);
                int magnitude = Math.abs(Wind.value);
                int direction = Wind.value;
                if (magnitude == 0) graphics.drawLine(xArray[i], yArray[i], xArray[i] + 1, yArray[i] + 2);
                if (magnitude > 0) graphics.drawLine(xArray[i], yArray[i], (xArray[i] + ((direction <= 0) ? -2 : 2)), yArray[i] + 2);
            }
        }
    }

    public final void drawGround(Graphics graphics) {
        // This colour is used only in state 0; in state 1 the colour is set again for each
        // particle before drawing.
        graphics.setColor(10742731);
        for (int i = 0; i < count; ++i) {
            if (kindArray[i] != 2) {
                if (this.state == 0) graphics.fillRect(xArray[i], yArray[i], 2, 2);
                if (this.state == 1) {
                    graphics.setColor(11908790);
                    int magnitude = Math.abs(Wind.value);
                    int direction = Wind.value;
                    if (magnitude == 0) graphics.drawLine(xArray[i], yArray[i], xArray[i] + 1, yArray[i] + 2);
                    if (magnitude > 0) graphics.drawLine(xArray[i], yArray[i], (xArray[i] + ((direction <= 0) ? -2 : 2)), yArray[i] + 2);
                }
            }
        }
    }
}
