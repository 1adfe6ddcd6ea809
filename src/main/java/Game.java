import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The game being played: the board, the players, whose turn it is and what the plot a token
 * stops on does. A started game is kept in the record store "SBgame" when the MIDlet exits.
 */
public class Game extends GameScreen
{
	public static GameMap map;
	public Player[] players;

	public boolean busy;
	public boolean paused;
	public boolean gameOver;
	public boolean logEvents;

	public TaskQueue session;
	public FloatingText floatingText;
	public FleetScreen board;

	// Индекс игрока, который ходит
	private int current;
	private int dice1;
	private int dice2;
	// Set once the current player has rolled, so the right soft key then ends the turn.
	private boolean rolled;

	private static final String STORE = "SBgame";

	public Game(Screen parent)
	{
		super(parent);

		// Читаем сохраненную игру
		try
		{
			// With create set to false, a missing store throws RecordStoreNotFoundException and
			// players stays null.
			RecordStore store = RecordStore.openRecordStore(STORE, false);
			// saveGame deletes the store before adding, so the only record in a new store has the
			// ID 1.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
			store.closeRecordStore();

			// Fields are read in exactly the order saveGame writes them. Adding or reordering a
			// field in one place without the other breaks every stored game.
			GameScreen.stage = in.readInt();
			// The map must exist before moveToken, because moveToken reads map.places.
			map = createMap(GameScreen.stage);
			current = in.readInt();
			rolled = in.readBoolean();
			players = new Player[in.readInt()];
			for (int i = 0; i < players.length; i++)
			{
				// typeId 0 is a person and 1 is a computer. ownerId must equal the index in
				// players, because rent is paid to players[plot.ownerId].
				players[i] = new Player(in.readInt());
				players[i].ownerId = i;
				players[i].gold = in.readInt();
				moveToken(players[i], in.readInt());
				players[i].inPrison = in.readBoolean();
				players[i].servedTurn = in.readBoolean();
				players[i].bankrupt = in.readBoolean();
			}
			for (int i = 0; i < map.places.length; i++)
			{
				map.places[i].ownerId = in.readInt();
				map.places[i].boats = in.readInt();
				map.places[i].pledged = in.readBoolean();
			}
			// The board is built only after the plots are restored.
			startBoard();
			SeaBounty.hasSave = true;
		}
		catch (RecordStoreNotFoundException e)
		{
			// Сохраненной игры нет
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static GameMap createMap(int index)
	{
		switch (index)
		{
			case 1:
				return new MapTwoLocations();
			case 2:
				return new MapThreeLocations();
			case 3:
				return new MapFourLocations();
			default:
				return new WorldMapData();
		}
	}

	/**
	 * The board of domains must exist before any Plot.income(), since it fills FleetScreen.grid
	 * and each plot's kind.
	 */
	private void startBoard()
	{
		session = new TaskQueue();
		logEvents = true;
		gameOver = false;
		busy = false;
		floatingText = null;
		board = new FleetScreen(this, map);
		board.setParent(this);
	}

	/**
	 * People take the first player ids, computers the next ones; each starts with the map's
	 * start gold, on the START plot.
	 */
	public void startGame(int humans, int computers, int bluetooth, int mapIndex)
	{
		GameScreen.stage = mapIndex;
		map = createMap(mapIndex);
		players = new Player[humans + computers];
		for (int i = 0; i < players.length; i++)
		{
			players[i] = new Player(i < humans ? 0 : 1);
			players[i].ownerId = i;
			players[i].gold = map.startGold;
		}
		map.placePlayers(players);
		startBoard();
		current = 0;
		rolled = false;
		dice1 = 0;
		dice2 = 0;
		SeaBounty.hasSave = true;
	}

	public void saveGame()
	{
		try
		{
			// Старая запись заменяется новой
			restart();

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);

			// This must stay in the same order as the reads in the constructor.
			out.writeInt(GameScreen.stage);
			out.writeInt(current);
			out.writeBoolean(rolled);
			out.writeInt(players.length);
			for (int i = 0; i < players.length; i++)
			{
				out.writeInt(players[i].typeId);
				out.writeInt(players[i].gold);
				out.writeInt(players[i].position.index);
				out.writeBoolean(players[i].inPrison);
				out.writeBoolean(players[i].servedTurn);
				out.writeBoolean(players[i].bankrupt);
			}
			for (int i = 0; i < map.places.length; i++)
			{
				out.writeInt(map.places[i].ownerId);
				out.writeInt(map.places[i].boats);
				out.writeBoolean(map.places[i].pledged);
			}
			out.close();

			RecordStore store = RecordStore.openRecordStore(STORE, true);
			store.addRecord(bytes.toByteArray(), 0, bytes.size());
			store.closeRecordStore();
			SeaBounty.hasSave = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Drops the stored game, so New game no longer offers to continue it.
	 */
	public void restart()
	{
		SeaBounty.hasSave = false;
		try
		{
			RecordStore.deleteRecordStore(STORE);
		}
		catch (RecordStoreNotFoundException e)
		{
			// Нечего удалять
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public Player currentPlayer()
	{
		return players[current];
	}

	public void refresh()
	{
		SeaBounty.canvas.repaint();
	}

	/**
	 * A person gets the turn menu; a computer plays its turn in a thread of its own.
	 */
	public void showMenu()
	{
		final Player p = currentPlayer();

		// Only typeId 0 gets a menu; a computer's turn runs off the UI thread.
		if (p.typeId == 0)
		{
			ItemMenu menu = new ItemMenu(null, this, new PlayerActionMenu(new ResourceLoader2(), "/player_menu", p), GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2, 100, 3);
			SeaBounty.canvas.setScreen(menu);
			return;
		}

		new Thread()
		{
			public void run()
			{
				if (p.inPrison)
					TurnController.playPrisonTurn(p);
				else
					TurnController.startTurn(p);
			}
		}.start();
	}

	/**
	 * Rolls the two dice; rolling takes the player out of prison.
	 */
	public void beginTurn()
	{
		busy = true;
		rolled = true;
		dice1 = SeaBounty.randomInt(6) + 1;
		dice2 = SeaBounty.randomInt(6) + 1;
		// Rolling always frees the player, whether or not the prison menu was used.
		currentPlayer().inPrison = false;
		refresh();
	}

	/**
	 * Walks the current token plot by plot in its own thread, then applies the plot it stops on.
	 */
	public void finishTurn()
	{
		final Player p = currentPlayer();

		new Thread()
		{
			public void run()
			{
				// The token moves one plot per step, so start wages are paid whenever it reaches
				// index 0, whether it passes or stops there. For example, from 18 a roll of 3
				// walks 19, 0, 1 and is paid once.
				for (int i = 0; i < dice1 + dice2; i++)
				{
					map.advanceToken(p.position, 1, true);
					p.position.step();

					// Проход через старт
					if (p.position.index == 0)
					{
						p.gold += map.startPay;
						showText(map.places[0], "+" + map.startPay);
					}
					refresh();
					try
					{
						// At 250 ms per step, a roll of 12 takes about 3 seconds.
						sleep(250);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

				landOn(p);
				// busy is cleared only after the landing is applied, so keys stay ignored through
				// the whole walk.
				busy = false;
				refresh();

				if (p.typeId == 1)
					TurnController.buildBoats(p);
			}
		}.start();
	}

	/**
	 * The computer's roll.
	 */
	public void endTurn()
	{
		beginTurn();
		finishTurn();
	}

	private void landOn(Player p)
	{
		Plot plot = map.places[p.position.index];

		// Types 0 to 10 are plots that can be owned; the other types are handled below.
		if (plot.type <= 10)
		{
			if (plot.ownerId == -1)
			{
				if (p.typeId == 0)
					SeaBounty.canvas.setScreen(new BuyDialog(this, plot, p));
				else
					TurnController.buyPlot(p, plot);
			}
			else if (plot.ownerId != p.ownerId)
			{
				// Аренда владельцу
				int rent = plot.income();
				// Rent may drive gold below zero. A person is checked for bankruptcy only on
				// ending the turn in handleKey.
				p.gold -= rent;
				players[plot.ownerId].gold += rent;
				showText(plot, "-" + rent);
			}
			return;
		}

		switch (plot.type)
		{
			case 12:
				// Шанс: случайная карта на текущем языке
				boolean russian = SeaBounty.locale.compareTo("ru") == 0;
				String[] cards = russian ? SeaBounty.chanceCards.ruCards : SeaBounty.chanceCards.enCards;
				char[] signs = russian ? SeaBounty.chanceCards.ruSigns : SeaBounty.chanceCards.enSigns;
				int card = SeaBounty.randomInt(cards.length);
				// Only the card's sign matters: it is always 50 either way.
				int amount = (signs[card] == '+') ? 50 : -50;
				p.gold += amount;
				showText(plot, (amount > 0 ? "+" : "") + amount);
				if (p.typeId == 0)
					SeaBounty.canvas.setScreen(new Dialog(this, cards[card], 150));
				break;
			case 13:
				// Суд: в тюрьму
				for (int i = 0; i < map.places.length; i++)
				{
					if (map.places[i].type == 14)
						moveToken(p, i);
				}
				p.inPrison = true;
				p.servedTurn = false;
				break;
			case 16:
				// Negative gold pays nothing, and the result rounds down. For example, 1200 * 8 /
				// 100 = 96.
				int due = Math.max(p.gold, 0) * map.taxPercent / 100;
				p.gold -= due;
				showText(plot, "-" + due);
				break;
			case 17:
				if (p.typeId == 0)
					SeaBounty.canvas.setScreen(new ItemMenu(null, this, new GambleMenu(new ResourceLoader2(), "/gamble", p), GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2, 100, 3));
				else
					TurnController.gamble(p);
				break;
		}
	}

	private void moveToken(Player p, int index)
	{
		p.setPosition(map.places[index].x, map.places[index].y, p.ownerId);
		p.position.index = index;
	}

	private void showText(Plot plot, String text)
	{
		floatingText = new FloatingText(plot.labelX, plot.labelY, text);
		floatingText.start();
	}

	/**
	 * Hands the turn to the next player still in; a person in prison first gets the prison menu.
	 */
	public void nextPlayer()
	{
		if (gameOver)
			return;

		do
		{
			// At least one player must not be bankrupt, or this loop never ends.
			current = (current + 1) % players.length;
		}
		while (players[current].bankrupt);

		rolled = false;
		Player p = currentPlayer();

		if (p.typeId == 0 && p.inPrison)
		{
			ItemMenu menu = new ItemMenu(null, this, new ActionMenu(new ResourceLoader2(), "/prison_menu", p), GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2, 100, 3);
			// Item 0 (leave free) needs a turn already waited; item 1 needs the 100 the fine
			// costs.
			menu.items[0].setEnabled(p.servedTurn);
			menu.items[1].setEnabled(p.gold >= 100);
			SeaBounty.canvas.setScreen(menu);
			return;
		}
		showMenu();
	}

	public void payFine(Player p)
	{
		p.gold -= 100;
	}

	/**
	 * The current player stays in prison and may leave free on the next turn.
	 */
	public void notifyNoFunds()
	{
		currentPlayer().servedTurn = true;
		nextPlayer();
	}

	public void buyLand(Player p, Plot plot)
	{
		p.gold -= plot.cost;
		plot.ownerId = p.ownerId;
	}

	/**
	 * The current player is out and its plots are free again. With fewer than two players left,
	 * or no person left, the game ends and the richest player left may enter the score table.
	 */
	public void bankrupt()
	{
		Player p = currentPlayer();
		p.bankrupt = true;

		for (int i = 0; i < map.places.length; i++)
		{
			if (map.places[i].ownerId == p.ownerId)
			{
				map.places[i].ownerId = -1;
				map.places[i].boats = 0;
				map.places[i].pledged = false;
			}
		}

		int left = 0;
		int people = 0;
		Player richest = null;
		for (int i = 0; i < players.length; i++)
		{
			if (players[i].bankrupt)
				continue;
			left++;
			if (players[i].typeId == 0)
				people++;
			if (richest == null || players[i].gold > richest.gold)
				richest = players[i];
		}

		// Play goes on while at least two players remain and one of them is a person.
		if (left >= 2 && people > 0)
			return;

		gameOver = true;
		logEvents = false;
		String name = richest.position.name.getLine(SeaBounty.locale);
		// Only a score above the table's lowest is entered.
		if (richest.gold > SeaBounty.scores.lowestScore())
			SeaBounty.scores.addScore(name, richest.gold);
		restart();

		// Closing the box goes to the score table while the board stays drawn behind it.
		SeaBounty.canvas.setScreen(new Dialog(SeaBounty.scores, this, SeaBounty.strings.getText("winner", SeaBounty.locale) + " " + name));
	}

	/**
	 * Keys work only on a person's turn while nothing moves.
	 */
	public void handleKey(int hardKey, int key)
	{
		Player p = currentPlayer();

		if (gameOver || busy || p.typeId != 0)
			return;

		switch (key)
		{
			case -81:
				if (!rolled)
				{
					showMenu();
					break;
				}
				// bankrupt() may set gameOver, and then nextPlayer returns at once.
				if (p.gold < 0)
					bankrupt();
				nextPlayer();
				break;
			case 8:
				// Владения игрока
				board.setPlayer(p);
				SeaBounty.canvas.setScreen(board);
				break;
			case -64:
				SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
				break;
		}
	}

	public void onEnter()
	{
		// Map assets are numbered from 1, so stage 0 loads map 1.
		if (SeaBounty.assets.mode != 0)
			SeaBounty.assets.loadMap(GameScreen.stage + 1);
	}

	public void onResume()
	{
		paused = false;
		refresh();
	}

	public void onPause()
	{
		paused = true;
	}

	public void onPointerPressed(int x, int y)
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}

	public void drawBoard(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
		map.drawBackground(g);

		for (int i = 0; i < map.places.length; i++)
		{
			map.places[i].draw(g);
		}
		for (int i = 0; i < players.length; i++)
		{
			if (!players[i].bankrupt)
				players[i].position.draw(g);
		}
	}

	/**
	 * Whose turn and their gold, and the dice.
	 */
	public void drawHud(Graphics g)
	{
		Player p = currentPlayer();
		int x = GameCanvas.WIDTH / 2;
		int y = GameCanvas.HEIGHT / 2;

		p.position.drawAt(g, x - 2, y - 12, Graphics.VCENTER | Graphics.RIGHT);
		SeaBounty.assets.font.drawText(g, "$" + p.gold, x + 2, y - 12, Graphics.VCENTER | Graphics.LEFT);

		// dice1 stays 0 until the first roll, so no dice are drawn before it.
		if (dice1 > 0)
		{
			drawDie(g, dice1, x - 12, y + 8);
			drawDie(g, dice2, x + 12, y + 8);
		}
	}

	private void drawDie(Graphics g, int value, int x, int y)
	{
		// value must be 1 to 6, since it indexes the cube images from 0.
		g.drawImage(SeaBounty.assets.cubeImages[value - 1], x, y, Graphics.VCENTER | Graphics.HCENTER);
		SeaBounty.assets.font.drawText(g, "" + value, x, y, Graphics.VCENTER | Graphics.HCENTER);
	}

	public void paint(Graphics g)
	{
		drawBoard(g);
		drawHud(g);

		// Soft-key labels, while keys work
		if (currentPlayer().typeId == 0 && !busy && !gameOver)
		{
			SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("menu", SeaBounty.locale), 0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
			SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText(rolled ? "next" : "play", SeaBounty.locale), GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
		}

		if (floatingText != null && !floatingText.finished)
			floatingText.draw(g);
	}
}
