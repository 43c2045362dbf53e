package game;

import javax.microedition.lcdui.Image;

/**
 * Base of the lobby's list panels (SlotPanel): a screen that the lobby menu opens (Action) and
 * that a server message fills (EventListener); the coin drawn beside a price.
 */
public abstract class BasePanel extends BaseScreen implements Action, EventListener {
    /**
     * Static: one coin image shared by every panel.
     */
    static Image coinImage;
}
