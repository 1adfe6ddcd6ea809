/**
 * Состояние игрока.
 */
public class Player
{

    /**
     * TradeScreen2 treats typeId 1 as a player whose turn is skipped after a trade ends.
     */
    public int typeId;
    public MapMarker position;
    public int heading;
    public int gold; //ресурсов в наличии
    /**
     * Compared with Plot.targetIndex for ownership and used as an index into game.players.
     */
    public int ownerId; //игрок номер
    public int wins = 0;
    public boolean locked;
    public boolean selected;
    public boolean visible;
    public boolean active;
    public boolean dirty;

    public Player(int type)
    {
        typeId = type;
        locked = false;
        selected = false;
        visible = false;
        active = false;
        dirty = false;
    }

    public void setPosition(int x, int y, int heading)
    {
        position = new MapMarker(x, y, heading);
        this.heading = heading;
    }
}
