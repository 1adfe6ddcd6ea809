/**
 * Reacts to a chosen menu item: code 0 only returns to the game screen, code 1 begins a turn,
 * shows the game screen and finishes that turn, and other codes do nothing.
 */
public class PlayerActionMenu extends Menu
{

    public Player player;

    public PlayerActionMenu(ResourceLoader loader, String source, Player player)
    {
        super(loader, source);
        this.player = player;
    }

    public void onSelect(int code)
    {
        switch (code) {
            case 0:
                SeaBounty.canvas.setScreen(SeaBounty.game);
                break;

            case 1:
                SeaBounty.game.beginTurn();

                SeaBounty.canvas.setScreen(SeaBounty.game);
                SeaBounty.game.finishTurn();


                break;
        }
    }
}
