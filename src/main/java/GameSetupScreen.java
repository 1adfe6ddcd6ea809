/*
 * Lets the player pick a map and the number of human and computer players, then starts a game.
 * Four buttons hold the choices. handleKey moves the highlight among them, changes the value of
 * the highlighted button and rebuilds its label, and the play button hands the counts and map to
 * SeaBounty.game before showing a MapInfoForm. paint draws the buttons in a column over the menu
 * background, with the back and ok labels in the bottom corners.
 */
import javax.microedition.lcdui.Graphics;

public class GameSetupScreen extends Screen
{

	/**
	 * Buttons in display order: map, players, computers and play. selected is the index of the
	 * highlighted one.
	 */
	private Button[] items = new Button[4];
	public String[] mapNames;
	/**
	 * Index into mapNames, kept in 0..3 because handleKey wraps it in both directions.
	 */
	public int mapIndex = 0;
	/**
	 * players never drops below 1 and computers never below 0. Either count only grows while
	 * players + computers + bluetoothPlayers is below 4, so increments stop at a total of 4.
	 */
	public int players = 1;
	public int bluetoothPlayers = 0;
	public int computers = 2;
	public int selected;

	public GameSetupScreen(Screen parent)
	{
		super(parent);
		this.mapNames = new String[] { SeaBounty.strings.getText("map1", SeaBounty.locale), SeaBounty.strings.getText("map2", SeaBounty.locale), SeaBounty.strings.getText("map3", SeaBounty.locale), SeaBounty.strings.getText("map4", SeaBounty.locale) };
		// Each value button's label is the localized name, a colon and the current value, and
		// handleKey rebuilds it the same way after every change.
		this.items[0] = new Button((new StringBuffer()).append(SeaBounty.strings.getText("map", SeaBounty.locale)).append(": ").append(this.mapNames[this.mapIndex]).toString(), 100, true);
		this.items[1] = new Button((new StringBuffer()).append(SeaBounty.strings.getText("players", SeaBounty.locale)).append(": ").append(this.players).toString(), 100, true);
		this.items[2] = new Button((new StringBuffer()).append(SeaBounty.strings.getText("copmputers", SeaBounty.locale)).append(": ").append(this.computers).toString(), 100, true);
		this.items[3] = new Button(SeaBounty.strings.getText("play", SeaBounty.locale), 100, false);
		// The map button starts highlighted to match selected = 0.
		this.items[0].highlight();
		this.selected = 0;
	}

	public void onEnter()
	{
	}

	public void onLeave()
	{
	}

	public void onResume()
	{
		// Music plays only while sound is on, and onPause stops it.
		if (SeaBounty.soundOn)
		{
			new Music("main_theme")
				.play(true);
		}
		SeaBounty.canvas.repaint();
	}

	public void onPause()
	{
		Music.stop();
	}

	public void handleKey(int type, int code)
	{
		switch (code)
		{
		// Codes 1 and 6 move the highlight up and down with wraparound. For example, code 1 on the
		// map button lands on the play button.
		case 1:
			this.items[this.selected].unhighlight();
			--this.selected;
			if (this.selected == -1)
			{
				this.selected = this.items.length - 1;
			}
			this.items[this.selected].highlight();
			break;
		case 6:
			this.items[this.selected].unhighlight();
			++this.selected;
			if (this.selected == this.items.length)
			{
				this.selected = 0;
			}
			this.items[this.selected].highlight();
			break;
		// Code 2 lowers and code 5 raises the highlighted value. The map index wraps, so 0 goes
		// down to 3, while the counts stop at their limits.
		case 2:
			switch (this.selected)
			{
			case 0:
				--this.mapIndex;
				if (this.mapIndex < 0)
					this.mapIndex = this.mapNames.length - 1;
				this.items[0].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("map", SeaBounty.locale)).append(": ").append(this.mapNames[this.mapIndex]).toString());
				SeaBounty.canvas.repaint();
				// The map cases repaint and return here, skipping the repaint at the end of the
				// method.
				return;
			case 1:
				if (this.players > 1)
				{
					--this.players;
					this.items[1].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("players", SeaBounty.locale)).append(": ").append(this.players).toString());
				}
				break;
			case 2:
				if (this.computers > 0)
				{
					--this.computers;
					this.items[2].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("copmputers", SeaBounty.locale)).append(": ").append(this.computers).toString());
				}
				break;
			case 4:
				if (this.bluetoothPlayers > 0)
				{
					--this.bluetoothPlayers;
					this.items[4].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("BlueToothplayrs", SeaBounty.locale)).append(": ").append(this.bluetoothPlayers).toString());
				}
				break;
			}
			break;
		case 5:
			switch (this.selected)
			{
			case 0:
				++this.mapIndex;
				if (this.mapIndex >= this.mapNames.length)
					this.mapIndex = 0;
				this.items[0].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("map", SeaBounty.locale)).append(": ").append(this.mapNames[this.mapIndex]).toString());
				SeaBounty.canvas.repaint();
				return;
			case 1:
				if (this.players + this.computers + this.bluetoothPlayers < 4)
				{
					++this.players;
					this.items[1].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("players", SeaBounty.locale)).append(": ").append(this.players).toString());
				}
				break;
			case 2:
				if (this.players + this.computers + this.bluetoothPlayers < 4)
				{
					++this.computers;
					this.items[2].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("copmputers", SeaBounty.locale)).append(": ").append(this.computers).toString());
				}
				break;
			case 4:
				if (this.players + this.computers + this.bluetoothPlayers < 4)
				{
					++this.bluetoothPlayers;
					this.items[4].setLabel((new StringBuffer()).append(SeaBounty.strings.getText("BlueToothplayrs", SeaBounty.locale)).append(": ").append(this.bluetoothPlayers).toString());
				}
				break;
			}
			break;
		// Codes -81 and 8 activate the highlighted button. Only the play button starts a game, and
		// only when the total of all players is at least 2.
		case -81:
		case 8:
			if (this.selected == 3)
			{
				if (this.bluetoothPlayers + this.players + this.computers < 2)
				{
					return;
				}
				SeaBounty.game.startGame(this.players, this.computers, 0, this.mapIndex);
				// Human players get ids 0 up to players - 1, so with 2 players the form receives
				// {0, 1}.
				int[] playerIds = new int[this.players];
				for (int i = 0; i < playerIds.length; ++i)
					playerIds[i] = i;
				// The cached map is cleared before the new game's map is shown.
				SeaBounty.assets.mapCache = null;
				MapInfoForm info = new MapInfoForm(this, Game.map, playerIds);
				SeaBounty.canvas.setScreen(info);
			}
			if (this.selected == 5)
			{
			}

			break;
		// Code -64 returns to the main menu.
		case -64:
			SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
			break;
		}
		SeaBounty.canvas.repaint();
	}

	public void onPointerPressed(int pressX, int pressY)
	{
	}

	public void onPointerReleased(int releaseX, int releaseY)
	{
	}

	public void paint(Graphics g)
	{
		g.drawImage(SeaBounty.assets.menuBack, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < this.items.length; ++i)
		{
			// Buttons sit 20 pixels apart, the first 40 pixels above the vertical centre. With a
			// height of 320, their tops are at 120, 140, 160 and 180.
			this.items[i].draw(g, GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2 - 40 + i * 20, Graphics.TOP | Graphics.HCENTER);
		}
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("back", SeaBounty.locale), 0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("ok", SeaBounty.locale), GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
	}
}
