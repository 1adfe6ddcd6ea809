/**
 * Settles a 50-gold bet against a number drawn once when the menu is built. Entry 0 wins when the
 * number is odd and entry 1 wins when it is even; a loss takes 50 gold instead. When logging is
 * on, the outcome is logged as a pending event, and the result is shown in a Dialog that leads on
 * to the gamehouse option menu.
 */
public class GambleMenu extends Menu {

	public Player player;
	public int toss;
	public GambleMenu(ResourceLoader loader, String name, Player player) {
		super(loader, name);
		this.player = player;
		toss = SeaBounty.randomInt(65);
	}

	public void onSelect(int wager) {
		OptionToggle back = new OptionToggle(new ResourceLoader2(), "/gamehouse", player);
		// The follow-up menu is built before the switch, whichever entry was chosen.
		ItemMenu menu = new ItemMenu(null ,SeaBounty.game, back, GameCanvas.WIDTH/2, GameCanvas.HEIGHT/2+20, 100, 3);

		switch (wager) {
		case 0:
			// Tests for an even number with integer division: for 7, 7/2*2 is 6, which differs, so
			// 7 counts as odd.
			if (((toss/2)*2)==toss) {
				player.gold-=50;
				if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(17);
				SeaBounty.canvas.setScreen(new Dialog(menu, SeaBounty.game,
						SeaBounty.strings.getText("loss", SeaBounty.locale)
						+"-50 "+SeaBounty.strings.getText("gold", SeaBounty.locale)));
			}
			else {
				player.gold+=50;
				if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(16);
				SeaBounty.canvas.setScreen(new Dialog(menu, SeaBounty.game,
						SeaBounty.strings.getText("win", SeaBounty.locale)
						+"+50 "+SeaBounty.strings.getText("gold", SeaBounty.locale)));
			}
			break;
		case 1:
			if (((toss/2)*2)==toss) {
				player.gold+=50;
				if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(16);
				SeaBounty.canvas.setScreen(new Dialog(menu, SeaBounty.game,
						SeaBounty.strings.getText("win", SeaBounty.locale)
						+"+50 "+SeaBounty.strings.getText("gold", SeaBounty.locale)));
			}
			else {
				player.gold-=50;
				if (SeaBounty.game.logEvents) SeaBounty.game.session.addPending(17);
				SeaBounty.canvas.setScreen(new Dialog(menu, SeaBounty.game,
						SeaBounty.strings.getText("loss", SeaBounty.locale)+"-50 "+
						SeaBounty.strings.getText("gold", SeaBounty.locale)));		        }
			break;
		default:
		}
	} 
}
