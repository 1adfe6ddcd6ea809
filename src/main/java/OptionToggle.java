/**
 * Sets the target player's active flag. Entry 0 turns it on and logs pending event 18 when logging
 * is on; entry 1 turns it off. Both return to the game screen.
 */
public class OptionToggle extends Menu {

	public Player target;
	
	public OptionToggle(ResourceLoader loader, String name, Player target) {
		super(loader, name);
		this.target = target;
	}

	public void onSelect(int index) {
		switch (index) {
		case 0:
			target.active = true;
            if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(18);
			SeaBounty.canvas.setScreen(SeaBounty.game);
			break;
		case 1:
			target.active = false;
			SeaBounty.canvas.setScreen(SeaBounty.game);
			break;
		}
	}

}
