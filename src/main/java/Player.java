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
     * Compared with Plot.ownerId for ownership and used as an index into game.players.
     */
    public int ownerId; //игрок номер
    public int wins = 0;
    public boolean inPrison;
    public boolean selected;
    public boolean servedTurn;
    public boolean active;
    public boolean bankrupt;

    public Player(int type)
    {
        typeId = type;
        inPrison = false;
        selected = false;
        servedTurn = false;
        active = false;
        bankrupt = false;
    }

    public void setPosition(int x, int y, int heading)
    {
        position = new MapMarker(x, y, heading);
        this.heading = heading;
    }
}
