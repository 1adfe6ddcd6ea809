/*
 * Sets up a base board: subclasses fill in the plot ring and the economy settings. These methods
 * move MapMarker tokens one plot at a time around the ring, wrapping at both ends, and seat
 * players on plot 0.
 */
import javax.microedition.lcdui.Graphics;

public class GameMap {
	 public Plot[] places;
	 public int startGold;
	 public int startPay;
	 public int taxPercent;
	 public String mapName;

	 public GameMap() {
		  // Resets the shared plot counter before a subclass creates its plots.
		  Plot.count = 0;
	 }

	 public void advanceToken(MapMarker token, int progress, boolean forward) {
		  if (forward) {
				if (token.index + 1 < this.places.length) {
					 token.moveTo(this.places[token.index + 1].x, this.places[token.index + 1].y, progress, forward);
				}
				else {
					 // moveTo has already stepped the index past the end, so it is reset here.
					 // With 20 plots, a forward move from 19 becomes 0.
					 token.moveTo(this.places[0].x, this.places[0].y, progress, forward);
					 token.index = 0;
				}
		  }
		  else {
				if (token.index - 1 >= 0) {
					 token.moveTo(this.places[token.index - 1].x, this.places[token.index - 1].y, progress, forward);
				}
				else {
					 token.moveTo(this.places[this.places.length - 1].x, this.places[this.places.length - 1].y, progress,
									  forward);
					 // In the same way, a backward move from 0 wraps to the last plot, which is 19
					 // with 20 plots.
					 token.index = this.places.length - 1;
				}
		  }
	 }

	 public void resetToken(MapMarker token, int progress) {
		  token.moveTo(this.places[0].x, this.places[0].y, progress, true);
		  token.index = 0;
	 }

	 public void drawBackground(Graphics g) {
		  if (SeaBounty.assets.mapImage != null) {
				g.drawImage(SeaBounty.assets.mapImage, GameCanvas.WIDTH / 2, 0, Graphics.HCENTER | Graphics.TOP);
		  }
	 }

	 public void placePlayers(Player[] players) {
		  for (int i = 0; i < players.length; i++) {
				players[i].setPosition(this.places[0].x, this.places[0].y, i);
		  }
	 }
}
