/*
 * Shows a purchase prompt over the board and HUD. If the player's gold covers the plot's cost, it
 * shows the plot image, name and price with no and yes labels. Otherwise it shows a two-line
 * refusal. Keys either return to the parent screen or call SeaBounty.game.buyLand and then return.
 * Nothing can be bought while gold is short, because that check comes before any key is read.
 */
import javax.microedition.lcdui.Graphics;

public class BuyDialog extends Screen {
	 public Plot land;
	 public Player player;
	 public int dialogHeight;
	 public int lineHeight;

	 public BuyDialog(Screen parent, Plot land, Player player) {
		  super(parent);
		  this.land = land;
		  this.player = player;
		  // One text line plus 2 px of spacing.
		  this.lineHeight = SeaBounty.assets.font.getHeight() + 2;
		  // The height covers three text lines, two 5-px margins, the plot image and 5 px under
		  // it. Example: font height 12 gives lineHeight 14, so 42+10=52, and a 30-px image adds
		  // 35 for 87. land.type must be at least 1, since type-1 indexes landImgs.
		  dialogHeight = lineHeight * 3 + 5 + 5;
		  dialogHeight += SeaBounty.assets.landImgs[land.type - 1].getHeight() + 5;
	 }

	 public void paint(Graphics graphics) {
		  // Content starts 5 px below the dialog's top edge and moves down by lineHeight per line.
		  int y = GameCanvas.HEIGHT / 2 - this.dialogHeight / 2 + 5;

		  SeaBounty.game.drawBoard(graphics);
		  SeaBounty.game.drawHud(graphics);

		  // The box is as wide as the wider of the two headline messages plus 6 px, whichever
		  // branch is drawn.
		  int width = SeaBounty.assets.font.measure(SeaBounty.strings.getText("Youcantbay", SeaBounty.locale)) + 6;

		  if (SeaBounty.assets.font.measure(SeaBounty.strings.getText("Yourwontbay", SeaBounty.locale)) + 6 > width) {
				width = SeaBounty.assets.font.measure(SeaBounty.strings.getText("Yourwontbay", SeaBounty.locale)) + 6;
		  }

		  graphics.setColor(19, 65, 29);
		  graphics.fillRect(GameCanvas.WIDTH / 2 - width / 2, GameCanvas.HEIGHT / 2 - this.dialogHeight / 2, width,
									this.dialogHeight);
		  graphics.setColor(255, 250, 160);
		  graphics.drawRect(GameCanvas.WIDTH / 2 - width / 2, GameCanvas.HEIGHT / 2 - this.dialogHeight / 2, width,
								  this.dialogHeight);

		  graphics.drawImage(SeaBounty.assets.landImgs[this.land.type - 1], GameCanvas.WIDTH / 2, y,
								   Graphics.TOP | Graphics.HCENTER);

		  y += (SeaBounty.assets.landImgs[this.land.type - 1].getHeight() + 5);
		  if (this.player.gold >= this.land.cost) {
				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("Yourwontbay", SeaBounty.locale),
													GameCanvas.WIDTH / 2, y, Graphics.TOP | Graphics.HCENTER);
				y += this.lineHeight;
				SeaBounty.assets.font.drawText(graphics, this.land.name.getLine(SeaBounty.locale), GameCanvas.WIDTH / 2, y,
													Graphics.TOP | Graphics.HCENTER);
				y += this.lineHeight;
				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("cost", SeaBounty.locale)
																 + " $" + this.land.cost,
													GameCanvas.WIDTH / 2, y, Graphics.TOP | Graphics.HCENTER);
				y += this.lineHeight;

				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("no", SeaBounty.locale), 0,
													GameCanvas.HEIGHT, Graphics.LEFT | Graphics.BOTTOM);
				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("yes", SeaBounty.locale),
													GameCanvas.WIDTH,
													GameCanvas.HEIGHT, Graphics.RIGHT | Graphics.BOTTOM);
		  }
		  else {
				// The refusal lines are placed at fixed offsets from screen center, not at the
				// running y.
				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("Youcantbay", SeaBounty.locale),
													GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2 - 20,
													Graphics.TOP | Graphics.HCENTER);
				SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("thisland", SeaBounty.locale),
													GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2 - 5,
													Graphics.TOP | Graphics.HCENTER);
		  }
	 }

	 public void onEnter() {
	 }

	 public void onLeave() {
	 }

	 public void onResume() {
	 }

	 public void onPause() {
	 }

	 public void handleKey(int id, int keyCode) {
		  // With too little gold, any key just closes the dialog, which matches the refusal
		  // painted in that case.
		  if (this.player.gold < this.land.cost) {
				SeaBounty.canvas.setScreen(this.getParent());
				return;
		  }
		  // -64 closes without buying and -81 buys and then closes. Any other key leaves the
		  // dialog open.
		  if (keyCode == -64) {
				SeaBounty.canvas.setScreen(this.getParent());
		  }

		  if (keyCode == -81) {
				SeaBounty.game.buyLand(this.player, this.land);
				SeaBounty.canvas.setScreen(this.getParent());
		  }
	 }

	 public void onPointerPressed(int x, int y) {
	 }

	 public void onPointerReleased(int x, int y) {
	 }
}
