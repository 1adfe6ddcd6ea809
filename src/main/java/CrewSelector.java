/*
 * Lets the trading player choose a partner from a grid of tokens. paint skips the trader, bankrupt
 * players and players with no owned fleet, and draws the rest three per row. It outlines the one
 * whose 1-based running count equals cursor and records that player's array index in
 * selectedIndex. handleKey only moves cursor, and fire uses selectedIndex, so a selection takes
 * effect only after a repaint following the last move.
 */
import javax.microedition.lcdui.Graphics;

public class CrewSelector extends GameScreen {
	
	public int traderId;
	public int cursor;
	
	public TradeScreen trade; 
	private int selectedIndex = 0;
	/**
	 * Counts bankrupt or shipless players, which paint skips; the cursor bound subtracts this.
	 */
	private int disabledCount = 0;
	
	public CrewSelector(TradeScreen trade, int traderId) {
		super(trade);
		this.traderId = traderId;
		cursor = 1;
		this.trade = trade;	
		
		// Counted once at construction, so players who go bankrupt later do not change the cursor
		// bound.
		for (int i=0; i < SeaBounty.game.players.length; i++) {
			if (SeaBounty.game.players[i].bankrupt||
					FleetScreen.countOwned(SeaBounty.game.players[i])==0)
				disabledCount++;
		}
	}

	public void handleKey(int unused, int keyCode) {
		switch (keyCode) {
		// Opens the trade with the chosen player, then lays tip 6 over the trade screen if that
		// tip is still enabled.
		case 8: // fire
			trade.phase = 1;
			trade.startTrade(SeaBounty.game.players[selectedIndex]);
			SeaBounty.canvas.setScreen(trade);
			if (TipManager.isEnabled(6)) {
				Screen tip = TipManager.showTip(trade, 6);
				SeaBounty.canvas.setScreen(tip);			 
			}
			break;
		case 5:
			cursor++;
			// The upper bound is the player count minus one for the trader and minus the disabled
			// players; with 4 players and none disabled, cursor runs from 1 to 3.
			if (cursor>SeaBounty.game.players.length-1-disabledCount) cursor = 1; 
			break;
		case 2:
			cursor--;
			if (cursor<1) cursor = SeaBounty.game.players.length-1-disabledCount; 
			break;	
		case 1:
		case 6:
			// Jumps a row of three; with 6 players and none disabled the bound is 5, so cursor 4
			// becomes 7, which is over the bound, and then 1 after the minus 6.
			if (SeaBounty.game.players.length>=5) {
				cursor+=3;
				if (cursor>SeaBounty.game.players.length-1-disabledCount) cursor-=6;
				if (cursor<1) cursor = SeaBounty.game.players.length-1-disabledCount;
			}
			break;		
		}
	    SeaBounty.canvas.repaint();
	}
	
	public void onPointerPressed(int unused, int unused2) {
	}
		
	public void drawFrame(Graphics canvas) {		
		canvas.setColor(19,65,29);
		canvas.fillRect(GameCanvas.WIDTH/2-50, GameCanvas.HEIGHT/2-35, 100, 60);
		canvas.setColor(255,250,160);
		canvas.drawRect(GameCanvas.WIDTH/2-50, GameCanvas.HEIGHT/2-35, 100, 60);
	}

    public void paint(Graphics canvas) {
		drawFrame(canvas);
		int armadaIndex = 0;
		int x = GameCanvas.WIDTH/2-35, y = GameCanvas.HEIGHT/2-27;
	    for (int i=0; i < SeaBounty.game.players.length; i++) {
			if (SeaBounty.game.players[i].ownerId!=traderId &&
				SeaBounty.game.players[i].bankrupt==false && 
				FleetScreen.countOwned(SeaBounty.game.players[i])>0 ) {
				armadaIndex++;

				SeaBounty.game.players[i].position.drawAt(canvas, x, y, Graphics.TOP|Graphics.HCENTER);

				if (armadaIndex==cursor) {
					canvas.setColor(255,250,160);
					canvas.drawRect(x-10, y-3, 20, 20);
					selectedIndex = i;
				}

				x += 35;
				// Positions run at centre minus 35, centre and centre plus 35; the fourth token
				// wraps to a new row 30 pixels lower.
				if (x>GameCanvas.WIDTH/2+35) {
					x=GameCanvas.WIDTH/2-35;
					y+=30;			
				}
			}
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onPointerReleased(int unused, int unused2) {
	}

}
