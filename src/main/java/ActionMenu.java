public class ActionMenu extends Menu {

	public Player player;
	public ActionMenu(ResourceLoader loader, String name, Player player) {
		super(loader, name);
		this.player = player;
	}

	/**
	 * Entry 0 walks free after a served turn and resets wins, entry 1 pays the fine, entry 2 ends the turn after
	 * returning to the game screen.
	 */
	public void onSelect(int entry) {
		switch (entry) {
		case 0:
		    if (SeaBounty.game.logEvents) {
                SeaBounty.game.session.addPending(7);
                player.wins = 0;
		    }
			player.servedTurn = false;
			player.wins = 0;
    		SeaBounty.canvas.setScreen(SeaBounty.game);
			break;
		case 1:
			SeaBounty.game.payFine(player);
            if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(5);
    		SeaBounty.canvas.setScreen(SeaBounty.game);
			break;
		case 2:
	        if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(6);
	        SeaBounty.canvas.setScreen(SeaBounty.game);
	        SeaBounty.game.notifyNoFunds();
			break;
		}
	} 

}
