/**
 * Acts on one plot for a player: buy or sell a boat, pledge or redeem the plot, open a trade, or
 * go back. The plot methods change the plot's state, and this method changes the player's gold.
 * When logging is on, each plot change records a pending event code and schedules the plot's
 * serial. Every entry except trading returns to the screen above the menu's parent, so parent must
 * already be set.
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
			sector.addBoat();
			if (SeaBounty.game.logEvents) {
			    SeaBounty.game.session.addPending(8);
			    SeaBounty.game.session.addScheduled(sector.serial);
			}
			// A boat costs the full boat price, and selling one refunds half, e.g. a price of 100
			// costs 100 and returns 50.
			player.gold -= sector.boatPrice;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 1:
			sector.removeBoat();
			if (SeaBounty.game.logEvents) {
			    SeaBounty.game.session.addPending(8);
			    SeaBounty.game.session.addScheduled(sector.serial);
		    }
		    // Integer division rounds the refund down; a price of 75 returns 37.
		    player.gold += sector.boatPrice/2;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 2:
			sector.setPledged(true);
            if (SeaBounty.game.logEvents) {
                SeaBounty.game.session.addPending(10);
                SeaBounty.game.session.addScheduled(sector.serial);
            }
		    // Plays the sound only when sound is on; the gold change below happens either way.
		    if (SeaBounty.soundOn) new Music("sector-wages").play(false);
		    // Pledging pays half the cost; redeeming costs 60%, e.g. cost 200 gives 100 and
		    // costs 120.
		    player.gold += sector.cost*1/2;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 3:
			sector.setPledged(false);
            if (SeaBounty.game.logEvents) {
                SeaBounty.game.session.addPending(11);
                SeaBounty.game.session.addScheduled(sector.serial);
            }
		    // For a cost of 155, this is 930/10, so 93 gold is taken.
		    player.gold -= sector.cost*6/10;
			SeaBounty.canvas.setScreen(parent.getParent());
			break;
		case 4:
			// The trade screen takes over; tip 5 is laid over it if still enabled.
			TradeScreen trade = new TradeScreen(SeaBounty.game.board, player);
			SeaBounty.canvas.setScreen(trade);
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
