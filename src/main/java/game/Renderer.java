/*
 * Keeps a 2D camera position in the static x and y fields and moves it once per tick in update.
 * The setter methods pick a mode and store a target; update then eases x and y toward a goal for
 * that mode through approach, adds any screen shake, and clamps the result to the level bounds.
 * apply then shifts a Graphics origin by the camera position and copies it into
 * Camera.offsetX/offsetY. Because x, y, mode, prevX and prevY are static, every Renderer instance
 * shares one camera.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class Renderer {
    // Camera behaviour: 0 free scroll, 1 follow a player, 2 track an entity,
    // 3 focus point, 4/5 fixed target, 6/7 entity centred, 8 player x with entity y
    public static byte mode;
    public static int shakeType = 0;
    public static int x = 0;
    public static int y = 0;
    public static int prevX = 0;
    public static int prevY = 0;
    /**
     * Goal corner set by moveTo: the top-left of a screen centred on the requested point, read by
     * modes 4 and 5.
     */
    private int targetX;
    private int targetY;
    /**
     * Slot in Board.actors that mode 1 follows; an empty slot leaves the camera where it is.
     */
    private int followIndex;
    /**
     * Entity read by modes 2, 6, 7 and 8, so one of the entity setters must run before those modes
     * update.
     */
    private Entity target;
    private int shakeTicks = 0;
    public static int deltaX;
    public static int deltaY;
    /**
     * Vertical step of the type 3 shake; it shrinks while that shake runs and is set back to 20
     * when any shake ends.
     */
    private int shakeAmplitude = 20;

    /**
     * Resets only prevX, prevY and shakeType; x, y and mode keep their shared static values.
     */
    public Renderer() {
        prevX = 0;
        prevY = 0;
        shakeType = 0;
    }

    public final void follow(int index) {
        mode = 1;
        followIndex = index;
    }

    public final void track(Entity entity) {
        mode = 2;
        target = entity;
    }

    public final void showEntity(Entity entity) {
        mode = 7;
        target = entity;
    }

    public final void lookAt(Entity entity) {
        mode = 6;
        target = entity;
    }

    public final void alignWithPlayer(Entity entity) {
        mode = 8;
        target = entity;
    }

    /**
     * Stores the goal so the point (posX, posY) lands in the middle of the screen, e.g. with a 240
     * by 320 screen, (500, 400) gives targetX 380 and targetY 240.
     */
    public final void moveTo(int posX,
            int posY) {
        mode = 4;
        targetX = posX
                - Config.screenWidth
                / 2;
        targetY = posY
                - Config.screenHeight
                / 2;
    }

    public final void update() {
        // Saved before any movement, so after update x - prevX is this tick's full motion, shake
        // included.
        prevX = x;
        prevY = y;
        int followX = 0;
        switch (mode) {
            case 0:
                // Free scroll applies the pending delta once and then clears it, so one request
                // moves the camera only once.
                x += deltaX;
                if (deltaX
                        != 0) {
                    deltaX = 0;
                }
                y += deltaY;
                if (deltaY
                        != 0) {
                    deltaY = 0;
                }
                break;
            case 1:
                if (Board.actors[followIndex]
                        != null) {
                    // look ahead in the direction the player faces
                    if (Board.actors[followIndex].facing
                            == 0) {
                        followX = Board.actors[followIndex].x
                                - 40
                                - Config.screenWidth
                                / 2;
                    } else if (Board.actors[followIndex].facing
                            == 2) {
                        followX = Board.actors[followIndex].x
                                + 40
                                - Config.screenWidth
                                / 2;
                    }
                    approach(followX,
                            Board.actors[followIndex].y
                            - Config.screenHeight
                            / 2 - 12, 3);
                }
                break;
            case 2:
                {
                    // While the entity is in state 37, points straight up (angle -90 or 270) and
                    // is at ys of -300 or less, the camera stays put this tick.
                    if (target.state
                            == 37
                            && (target.angle
                            == -90
                            || target.angle
                            == 270)
                            && target.ys[target.index]
                            <= -300) {
                        break;
                    }
                    int entityX = target.xs[target.index]
                            - Config.screenWidth
                            / 2;
                    int entityY = target.ys[target.index]
                            - Config.screenHeight
                            / 2;
                    // Outside state 37 the camera closes a quarter of the gap per tick; in state
                    // 37 it closes half.
                    if (target.state
                            != 37) {
                        approach(entityX,
                                entityY, 2);
                        break;
                    }
                    approach(entityX,
                            entityY, 1);
                    break;
                }
            case 3:
                // Subtracting a quarter of the width puts the focus point a quarter of the way
                // across the screen, not in the middle.
                approach(Focus.x
                        - Config.screenWidth
                        / 4,
                        Focus.y
                        - Config.screenHeight
                        / 2, 2);
                break;
            case 4:
                approach(targetX,
                        targetY,
                        2);
                break;
            case 5:
                approach(targetX,
                        targetY,
                        3);
                break;
            case 6:
                // Subtracting a third of the height puts the entity a third of the way down the
                // screen, horizontally centred; mode 7 uses the same goal.
                approach(target.xs[target.index]
                        - Config.screenWidth
                        / 2,
                        target.ys[target.index]
                        - Config.screenHeight
                        / 3, 1);
                break;
            case 7:
                approach(target.xs[target.index]
                        - Config.screenWidth
                        / 2,
                        target.ys[target.index]
                        - Config.screenHeight
                        / 3, 1);
                break;
            case 8:
                // Horizontal goal comes from the current actor and the vertical goal from the
                // tracked entity.
                approach(Board.getCurrentActor().x
                        - Config.screenWidth
                        / 2,
                        target.ys[target.index]
                        - Config.screenHeight
                        / 2, 2);
                break;
            default:
                break;
        }
        // a shake asked for since the last tick (Screen.shake) starts now
        if (Screen.shake != 0) {
            // Copying and then clearing Screen.shake consumes each request once; a request during
            // a running shake changes the type but keeps the tick count.
            shakeType = Screen.shake;
            Screen.shake = 0;
        }
        // screen shake: 1 small, 2 strong, 3 fading vertical
        if (shakeType
                != 0) {
            if (shakeType
                    == 1) {
                x += GameUtil.randomRange(-5,
                        5);
                y += GameUtil.randomRange(-5,
                        5);
            } else if (shakeType
                    == 2) {
                x += GameUtil.randomRange(-20,
                        20);
                y += GameUtil.randomRange(-20,
                        20);
            } else if (shakeType
                    == 3) {
                // Over three frames this is one push down and two up by the current amplitude.
                if (Config.frameCount
                        % 3 == 0) {
                    y += shakeAmplitude;
                } else {
                    y -= shakeAmplitude;
                }
                // Amplitude drops every second tick, so over the 31 ticks of a type 3 shake it
                // falls from 20 by 16 steps.
                if (shakeTicks
                        % 2 == 0) {
                    shakeAmplitude--;
                }
                if (shakeAmplitude
                        < 0) {
                    shakeAmplitude = 0;
                }
            }
            shakeTicks++;
            // The counter is checked after incrementing, so types 1 and 2 last 11 ticks and type 3
            // lasts 31.
            if (shakeTicks
                    > (shakeType
                    == 3 ? 30 : 10)) {
                shakeAmplitude = 20;
                shakeType = 0;
                shakeTicks = 0;
            }
        }
        // keep the view inside the level
        if (mode
                != 5) {
            int levelHeight = Level.height;
            int levelWidth = Level.width;
            if (y
                    < -1000) {
                y = -1000;
            }
            if (y
                    > levelHeight
                    - Config.screenHeight) {
                // Clamping at the bottom also sets prevY, so y - prevY is zero on that tick.
                prevY = y = levelHeight
                        - Config.screenHeight;
            }
            if (x
                    < 0) {
                x = 0;
            }
            // This check runs after the left one, so on a level narrower than the screen x ends at
            // levelWidth - screenWidth, a negative value.
            if (x
                    > levelWidth
                    - Config.screenWidth) {
                x = levelWidth
                        - Config.screenWidth;
            }
        }
    }

    // moves the camera towards the target by (distance >> shift)
    private static void approach(int goalX,
            int goalY, int shift) {
        // The arithmetic shift rounds toward negative infinity: from x 103 to goal 100 with shift
        // 2, 3 >> 2 is 0 and x stays 103, while from 97, -3 >> 2 is -1 and x steps to 98.
        if (x
                != goalX) {
            int dx = x
                    - goalX;
            x -= dx
                    >> shift;
        }
        if (y
                != goalY) {
            int dy = y
                    - goalY;
            y -= dy
                    >> shift;
        }
    }

    public static void apply(Graphics graphics) {
        // Graphics.translate adds to the current origin, so world coordinates end up drawn at
        // world minus camera only if the origin was at zero before this call.
        graphics.translate(-x,
                -y);
        Camera.offsetX = x;
        Camera.offsetY = y;
    }

    /** A pixel of a map part counts when it is not transparent. */
    public static boolean accepts(int pixel) {
        // The unsigned shift keeps the top 8 bits as 0 to 255, the ARGB alpha, e.g. 0x80FFFFFF
        // gives 0x80 and counts while 0x00FFFFFF gives 0.
        return (pixel >>> 24) != 0;
    }

    /** Sends the render request (GameController.sendValue); RendererTask calls it. */
    final void render(byte kind, int value, byte base) {
        GameController.getInstance().sendValue(kind, value, base);
    }
}
