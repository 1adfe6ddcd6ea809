import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MapInfoForm extends GameScreen
{
	public GameMap map;
	public int[] playerIds;
	public int lineHeight;
	public int panelHeight;
	
	public MapInfoForm(Screen parent, GameMap map, int[] playerIds)
	{
		super(parent);
		lineHeight = SeaBounty.assets.font.getHeight() + 2;
		this.map = map;
		this.playerIds = playerIds;
		// Room for four text lines plus one row of token tiles, plus 10 px padding. With a 10 px
		// glyph strip, lineHeight is 12, so a 30 px tile gives 12*4 + 30 + 10 = 88.
		panelHeight = (lineHeight * 4) + SeaBounty.assets.backSelected.getHeight() + 10;
	}

	
	public void handleKey(int key, int keyCode) {
		// -81 is the right soft key action
		if (keyCode == Canvas.FIRE || keyCode == -81 || key == Canvas.KEY_NUM5) {
			SeaBounty.canvas.setScreen(SeaBounty.game);
			SeaBounty.game.showMenu();
		}
		
	}
	public void onPointerPressed(int x, int y) {
		
	}
	public void onPointerReleased(int x, int y) {
		
	}
	public void paint(Graphics g) {
		g.drawImage(SeaBounty.assets.menuBack, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Text starts 5 px below the top edge of the panel, which is centred vertically on the
		// screen.
		int infoTop = GameCanvas.HEIGHT / 2 - panelHeight / 2 + 5;
		
		g.setColor(19, 65, 29);
		// The panel is a fixed 140 px wide, centred on the screen. The outline below uses the same
		// rectangle.
		g.fillRect(GameCanvas.WIDTH / 2 - 70, GameCanvas.HEIGHT / 2 - panelHeight / 2, 140, panelHeight);
		
		g.setColor(255, 250, 160);
		g.drawRect(GameCanvas.WIDTH / 2 - 70, GameCanvas.HEIGHT / 2 - panelHeight / 2, 140, panelHeight);

		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("MapName", SeaBounty.locale), GameCanvas.WIDTH / 2, infoTop, Graphics.TOP | Graphics.HCENTER);
		infoTop += lineHeight;
		
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText(map.mapName, SeaBounty.locale), GameCanvas.WIDTH / 2, infoTop, Graphics.TOP | Graphics.HCENTER);
		infoTop += lineHeight;
		
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("StartGold", SeaBounty.locale) + ":" + map.startGold, GameCanvas.WIDTH / 2, infoTop, Graphics.TOP | Graphics.HCENTER);
		infoTop += lineHeight;
		
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("YouFish", SeaBounty.locale), GameCanvas.WIDTH / 2, infoTop, Graphics.TOP | Graphics.HCENTER);
		infoTop += lineHeight;
		
		// Centres the row of token tiles. Every tile is as wide as backSelected, so four 30 px
		// tiles on a 208 px screen start at x = 104 - 60 = 44.
		int margin = GameCanvas.WIDTH / 2 - (playerIds.length * SeaBounty.assets.backSelected.getWidth()) / 2;
		// Horizontal inset that centres a fish inside its tile. It assumes every fish image is as
		// wide as fishImages[0].
		int m = (SeaBounty.assets.backSelected.getWidth() - SeaBounty.assets.fishImages[0].getWidth()) / 2;
		for (int i = 0; i < playerIds.length; ++i) {
			g.drawImage(SeaBounty.assets.backSelected, margin + i * SeaBounty.assets.backSelected.getWidth(), infoTop, 0);
			// Every playerIds entry must index into fishImages (0..3) or this throws. An empty
			// playerIds array draws no tiles.
			g.drawImage(SeaBounty.assets.fishImages[playerIds[i]], margin + i * SeaBounty.assets.backSelected.getWidth() + m, infoTop + 2, 0);
		}

		// Drawn at the bottom-right corner beside the right soft key, which closes this screen.
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("play", SeaBounty.locale), GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.RIGHT | Graphics.BOTTOM);
		
	}
	public void onPause() {
		
	}
	public void onResume() {
		
	}

}
