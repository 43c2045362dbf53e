package game;

/**
 * A player of the match's room (GameData.room): a seat's fighter or a boss, as the match start
 * sends it.
 */
public final class PlayerInfo {
    public int id;
    public boolean isAi;
    public int characterType;
    public Object equipment;
    public int skin;
    /**
     * The name starts empty rather than null.
     */
    public String name = "";
    public int team;
    public int hp;
    public int entityId;
}
