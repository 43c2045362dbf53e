package game;

import javax.microedition.lcdui.Image;

/**
 * One mission of the mission page (MissionScreen): its icon and name, description lines, progress,
 * reward and detail rows.
 */
public final class Mission {
    /** The mission kind the reward request names (ClaimRewardTask). */
    public int kind;
    public Item icon;
    public Item reward;
    /**
     * Empty arrays rather than null, so a Mission that has no data paints no lines or rows.
     */
    public String[] lines = new String[0];
    public int collected;
    public int required;
    /** Where the rows below the description start. */
    public int descriptionHeight;
    /** The reward was taken. */
    public boolean rewardTaken;
    /**
     * images, labels and values are indexed together: paint reads a label and a value for every
     * index of images.
     */
    public Image[] images = new Image[0];
    public String[] labels = new String[0];
    public String[] values = new String[0];
    /** The reward key is shown. */
    public boolean rewardShown;
}
