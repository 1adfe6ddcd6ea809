/**
 * Actions on one plot for a player; most return to the screen above this menu's parent.
 */
public class SectorMenu extends Menu {

	public Plot sector;
	public Player player;

	public SectorMenu(ResourceLoader loader, String name, Plot sector, Player player) {
		super(loader, name);
		this.sector = sector;
		this.player = player;
	}

	public void setParent(Screen parent) {
		this.parent = parent;
	}

	public void onSelect(int entry) {
		switch(entry) {
		case 0:
			sector.incrementBonus();
			if (SeaBounty.game.soundEnabled) {
			    SeaBounty.game.session.addPending(8);
			    SeaBounty.game.session.addScheduled(sector.serial);
			}
			// Upgrading costs the full threshold, downgrading refunds half, e.g. threshold 100
			// costs 100 and returns 50.
			player.gold -= sector.threshold;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 1:
			sector.decrementBonus();
			if (SeaBounty.game.soundEnabled) {
			    SeaBounty.game.session.addPending(8);
			    SeaBounty.game.session.addScheduled(sector.serial);
		    }
		    player.gold += sector.threshold/2;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 2:
			sector.setMarked(true);
            if (SeaBounty.game.soundEnabled) {
                SeaBounty.game.session.addPending(10);
                SeaBounty.game.session.addScheduled(sector.serial);
            }
		    if (SeaBounty.soundOn) new Music("sector-wages").play(false);
		    // Marking pays half the base value; unmarking costs 60%, e.g. base 200 gives 100 and
		    // costs 120.
		    player.gold += sector.baseValue*1/2;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 3:
			sector.setMarked(false);
            if (SeaBounty.game.soundEnabled) {
                SeaBounty.game.session.addPending(11);
                SeaBounty.game.session.addScheduled(sector.serial);
            }
		    player.gold -= sector.baseValue*6/10;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 4:
			TradeScreen trade = new TradeScreen(SeaBounty.game.board, player);
			SeaBounty.canvas.setScreen(trade);
			// Tip 5 is shown on top of the trade screen, which stays beneath it.
			if (TipManager.isEnabled(5)) {
				Screen tip = TipManager.showTip(trade, 5);
				SeaBounty.canvas.setScreen(tip);			 
			}
			break;
		case 5:
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		}
	}

}
