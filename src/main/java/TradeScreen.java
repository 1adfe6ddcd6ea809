/*
 * Trade editor between two players. In each phase it lists the current trader's unpledged plots;
 * the user toggles plots into an offer and adjusts a gold amount in steps of 100. The first
 * confirm keeps that offer and opens a CrewSelector with this screen as parent. The confirm in a
 * nonzero phase takes the current offer as the counter offer and passes both sides to
 * confirmTrade, which records or rejects the trade by counterparty type. applyTrade moves the gold
 * and plot ownership, and applyRecord replays a stored trade through it.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TradeScreen extends GameScreen
{
	/**
	 * items is what the current trader can offer. offer runs parallel to it by index, with null
	 * meaning not chosen. savedOffer keeps the first phase's offer, and counterOffer the second's.
	 */
	public Plot[] items;
	public Plot[] offer;
	public Plot[] savedOffer;
	public Plot[] counterOffer;

	/**
	 * totalGold is the gold amount in the current phase. savedGold and counterGold keep the first
	 * and second phase amounts.
	 */
	public int totalGold;
	public int savedGold;
	public int counterGold;

	/**
	 * True when the trader has no tradable plots. items and offer are then null, the editor stays
	 * in gold mode, and the plot grids are not drawn.
	 */
	public boolean empty = false;
	private int cursor;
	/**
	 * 0 means gold is added to the offer and 1 means it is removed, matching the +gold and -gold
	 * labels.
	 */
	private int mode;

	/**
	 * The labels are built once, in the locale current when the screen is created.
	 */
	private Button buyLabel = new Button("+" + SeaBounty.strings.getText("gold", SeaBounty.locale), 50, false);
	private Button sellLabel = new Button("-" + SeaBounty.strings.getText("gold", SeaBounty.locale), 50, false);

	/**
	 * true means keys act on the gold labels; false means they move the cursor over items.
	 */
	private boolean selecting;

	private Player trader;

	private Player buyer;
	private Player counterparty;

	private int columnWidth;
	private int rowHeight;

	/**
	 * Set on the final confirm. From then on every key press is ignored and the navigation labels
	 * are hidden.
	 */
	private boolean finished;

	/**
	 * phase is public and is only ever set to 0 in this class; any other branch depends on an
	 * outside change.
	 */
	public int phase = 0;

	public TradeScreen(Screen parent, Player player)
	{
		super(parent);

		FleetScreen.resetAll();

		this.finished = false;

		// Текущая сделка
		startTrade(player);

		// Ten columns share the width minus 50 pixels of margin. Example: width 240 gives (240 -
		// 50) / 10 = 19 pixels per column.
		int columns = 10;

		// Расчитываем размеры ячеек
		columnWidth = (GameCanvas.WIDTH - 50) / columns;
		rowHeight = 17;

		// Первая фаза
		phase = 0;
	}

	public void handleKey(int hardKey, int key)
	{
		if (finished)
			return;

		// Левая софт-клавиша
		if (key == -64)
			SeaBounty.canvas.setScreen(getParent());

		// Правая софт-клавиша
		if (key == -81)
		{
			if (phase == 0)
			{
				// Сохраняем выбор игрока   
				savedOffer = offer;
				savedGold = totalGold;

				// Показываем следующее окно
				CrewSelector selector = new CrewSelector(this, trader.ownerId);

				SeaBounty.canvas.setScreen(selector);
			}
			else
			{
				counterOffer = offer;
				counterGold = totalGold;

				// finished is set before confirmTrade, so no key press is handled while the result
				// screens take over.
				finished = true;

				confirmTrade(buyer, counterparty, savedOffer, counterOffer, savedGold, counterGold);
			}
		}

		switch (key)
		{
		case 1:
		case 6:
			// Keys 1 and 6 switch between item mode and gold mode. The cursor item's
			// toggleSelected is called on each switch, and the labels show which gold direction is
			// active.
			if (empty)
				break;

			if (selecting)
			{
				selecting = false;

				items[cursor].toggleSelected();

				buyLabel.unhighlight();
				sellLabel.unhighlight();
			}
			else
			{
				selecting = true;

				items[cursor].toggleSelected();

				if (mode == 0)
				{
					buyLabel.highlight();
					sellLabel.unhighlight();
				}
				else
				{
					buyLabel.unhighlight();
					sellLabel.highlight();
				}
			}
			break;
		}

		// Изменяем режим
		if (selecting)
		{
			// In gold mode, keys 5 and 2 flip between adding and removing gold, and the
			// highlighted label follows.
			if ((key == 5) || (key == 2))
			{
				if (mode == 0)
					mode = 1;
				else
					mode = 0;

				if (mode == 0)
				{
					buyLabel.highlight();
					sellLabel.unhighlight();
				}
				else
				{
					buyLabel.unhighlight();
					sellLabel.highlight();
				}
			}
		}
		else
		{
			// Убираем выделение
			items[cursor].toggleSelected();

			switch (key)
			{
			case 5:
				cursor++;

				if (cursor >= items.length)
					cursor = 0;

				break;

			case 2:
				cursor--;

				if (cursor < 0)
					cursor = items.length - 1;

				break;
			}

			// Включаем выделение
			items[cursor].toggleSelected();
		}

		// Действительно совершаем сделку
		if (key == 8)
		{
			if (!selecting)
				adjustOffer(cursor, 0);
			else
			{
				if (mode == 0)
				{
					// Проверяем достаточно ли средств у игрока
					if (trader.gold >= totalGold + 100)
						adjustOffer(-1, 100);
				}
				else
				{
					if (totalGold >= 100)
					{
						adjustOffer(-1, -100);
					}

				}
			}
		}

		SeaBounty.canvas.repaint();

	}

	/**
	 * A non-negative index toggles that offer slot between empty and the cursor item, so callers
	 * must pass cursor as the index. -1 leaves the plots alone and changes only the gold.
	 */
	private void adjustOffer(int itemIndex, int goldAmount)
	{
		if (itemIndex >= 0)
		{
			// Меняем набор предметов
			if (offer[itemIndex] == null)
				offer[itemIndex] = items[cursor];
			else
				offer[itemIndex] = null;
		}

		if (goldAmount != 0)
		{
			totalGold += goldAmount;
		}
	}

	public void onPointerPressed(int x, int y)
	{
	}

	public void paint(Graphics graphics)
	{
		graphics.drawImage(SeaBounty.assets.mapImage, 0, 0, 0);

		// Владелец
		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("yorlend", SeaBounty.locale)+":", 25, 11, Graphics.BOTTOM | Graphics.LEFT);

		// Контрагент
		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("wontsell", SeaBounty.locale)+":", 25, 116, Graphics.BOTTOM | Graphics.LEFT);

		// Рисуем информацию о продаваемых предметах
		paintItems(graphics);

		// Рисуем содержимое контрпредложения
		paintCounterOffer(graphics);

		// Навигация по меню
		paintNavigation(graphics);
	}

	private void paintNavigation(Graphics graphics)
	{
		if (finished)
		{
			return;
		}

		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("next", SeaBounty.locale), GameCanvas.WIDTH - 1, GameCanvas.HEIGHT - 1, Graphics.BOTTOM | Graphics.RIGHT);

		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("back", SeaBounty.locale), 1, GameCanvas.HEIGHT - 1, Graphics.BOTTOM | Graphics.LEFT);
	}


	/**
	 * Plot centres run left to right from x = 25 + half a plot, one column apart, wrapping to a
	 * new row 17 pixels lower once the next centre would pass width - 25 - half a plot. Example:
	 * width 240, plot size 10, column 19 gives x 30, 49, ..., 201; the next value, 220, is over
	 * 210, so the row wraps after ten plots.
	 */
	private void paintItems(Graphics graphics)
	{
		int top = 11 + Plot.size;
		int left = 25 + Plot.size / 2;

		// Покупка/продажа
		buyLabel.draw(graphics, GameCanvas.WIDTH / 2 - 5, 94, Graphics.BOTTOM | Graphics.RIGHT);

		sellLabel.draw(graphics, GameCanvas.WIDTH / 2 + 5, 94, Graphics.BOTTOM | Graphics.LEFT);

		// The gold labels are drawn before this check, so gold mode stays visible even with no
		// plots.
		if (empty)
			return;

		for (int i = 0; i < items.length; i++)
		{
			// Рисуем предмет
			items[i].drawHighlighted(graphics, left, top);

			left += columnWidth;

			if (left > GameCanvas.WIDTH - 25 - Plot.size / 2)
			{
				left = 25 + Plot.size / 2;

				top += rowHeight;
			}
		}
	}

	/**
	 * Draws the current offer on the same grid as paintItems, starting at y 116 + plot size. Only
	 * chosen slots take a cell, so chosen plots pack together instead of keeping their item
	 * positions. The gold total is drawn even when there are no plots.
	 */
	private void paintCounterOffer(Graphics graphics)
	{
		int top = 116 + Plot.size;
		int left = 25 + Plot.size / 2;

		// Выводим золото
		SeaBounty.assets.font.drawText(graphics, "$" + totalGold, GameCanvas.WIDTH / 2, GameCanvas.HEIGHT - 5, Graphics.BOTTOM | Graphics.HCENTER);

		if (empty)
			return;

		for (int i = 0; i < offer.length; i++)
		{
			if (offer[i] == null)
				continue;

			offer[i].drawHighlighted(graphics, left, top);

			left += columnWidth;

			if (left > GameCanvas.WIDTH - 25 - Plot.size / 2)
			{
				left = 25 + Plot.size / 2;

				top += rowHeight;
			}
		}
	}

	/**
	 * Collects the places owned by this player that are not pledged. All highlight and selection
	 * flags on the map are cleared along the way. Returns null when there is none.
	 */
	public Plot[] buildItems(Player player)
	{
		Vector result = new Vector();

		// Собираем доступные предметы
		for (int i = 0; i < Game.map.places.length; i++)
		{
			// Помечаем как отсутствующий
			Game.map.places[i].highlighted = false;
			Game.map.places[i].clearSelection();

			if (Game.map.places[i].ownerId == player.ownerId)
			{
				if (Game.map.places[i].pledged)
					continue;

				result.addElement(Game.map.places[i]);
			}
		}

		if (result.size() == 0)
			return null;

		Plot[] items = new Plot[result.size()];

		result.copyInto(items);

		return items;
	}

	public void startTrade(Player player)
	{
		empty = false;

		// phase decides which side this player fills: the buyer in phase 0, the counterparty
		// otherwise.
		if (phase == 0)
			buyer = player;
		else
			counterparty = player;

		items = buildItems(player);

		this.trader = player;

		offer = null;

		totalGold = 0;
		cursor = 0;
		mode = 0;

		selecting = true;

		// With no plots the editor stays in gold mode with +gold highlighted and offer null.
		// Otherwise the first plot is marked, both labels are cleared, an all-null offer the
		// length of items is allocated, and item mode starts.
		if (items == null)
		{
			empty = true;

			buyLabel.highlight();
			sellLabel.unhighlight();

			return;
		}
		else
			items[cursor].toggleSelected();

		buyLabel.unhighlight();
		sellLabel.unhighlight();

		// Создаем пустой набор предложения
		offer = new Plot[items.length];

		selecting = false;
		totalGold = 0;
	}

	public static void confirmTrade(Player _buyer, Player _counterparty, Plot[] _savedOffer, Plot[] _counterOffer, int _savedGold, int _counterGold)
	{
		// A type 0 counterparty always gets the trade recorded, addPending(13) queued, the active
		// task finished, and a truetrade dialog over the game screen.
		if (_counterparty.typeId == 0)
		{
				// Добавляем в историю
				SeaBounty.game.session.recordTrade(_buyer, _counterparty, _savedOffer, _counterOffer, _savedGold, _counterGold);

				// Заносим в список истории
				SeaBounty.game.session.addPending(13);

				TaskQueue.finishActive();

				SeaBounty.canvas.setScreen(SeaBounty.game);

				Dialog warning = new Dialog(SeaBounty.game, SeaBounty.strings.getText("truetrade", SeaBounty.locale), 150);

				SeaBounty.canvas.setScreen(warning);
		}

		// Заключаем сделку с врагом
		if (_counterparty.typeId == 1)
		{
			// Алгоритм
			if (!TurnController.isBetterTrade(_buyer, _counterparty, _savedOffer, _counterOffer, _savedGold, _counterGold))
			{
				// Выходим в режим игры
				SeaBounty.canvas.setScreen(SeaBounty.game);

				Dialog warning = new Dialog(SeaBounty.game, SeaBounty.strings.getText("falsetrade", SeaBounty.locale), 150);

				SeaBounty.canvas.setScreen(warning);

				return;
			}
			else
			{
				// Сохраняем сделку
				SeaBounty.game.session.recordTrade(_buyer, _counterparty, _savedOffer, _counterOffer, _savedGold, _counterGold);

				// Заносим в список истории
				SeaBounty.game.session.addPending(13);

				TaskQueue.finishActive();

				SeaBounty.canvas.setScreen(SeaBounty.game);

				Dialog warning = new Dialog(SeaBounty.game, SeaBounty.strings.getText("truetrade", SeaBounty.locale), 150);

				SeaBounty.canvas.setScreen(warning);
			}

		}

		// Any typeId other than 0 and 1 records nothing and shows no dialog, but it still reaches
		// this transfer.
		applyTrade(_buyer, _counterparty, _savedOffer, _counterOffer, _savedGold, _counterGold);
	}

	/**
	 * Both gold sides move in full, and items change owner by setting ownerId. Null arrays and
	 * null slots are skipped.
	 */
	public static void applyTrade(Player _buyer, Player _counterparty, Plot[] _savedOffer, Plot[] _counterOffer, int _savedGold, int _counterGold)
	{
		// The sound and the game refresh happen only when sound is on. The transfer below runs
		// either way.
		if (SeaBounty.soundOn)
		{
			new Music("auction-sold").play(false);

			SeaBounty.game.refresh();
		}

		// Вносим изменения в состояние игры: деньги первого
		_buyer.gold -= _savedGold;
		_buyer.gold += _counterGold;

		// Передаем предметы первого второму
		if (_savedOffer != null)
		{
			for (int i = 0; i < _savedOffer.length; i++)
			{
				if (_savedOffer[i] == null)
					continue;

				_savedOffer[i].ownerId = _counterparty.ownerId;
			}
		}

		// Деньги второго
		_counterparty.gold -= _counterGold;
		_counterparty.gold += _savedGold;

		// Перемещаем предметы второго владельцу первого 
		if (_counterOffer != null)
		{
			for (int i = 0; i < _counterOffer.length; i++)
			{
				if (_counterOffer[i] == null)
					continue;

				_counterOffer[i].ownerId = _buyer.ownerId;
			}
		}

	}

	/**
	 * Rebuilds a trade from a stored record: the plot serials index map places, and the player ids
	 * index players.
	 */
	public static void applyRecord(Model record)
	{
		Plot[] savedOffer;

		// An empty side becomes null, which applyTrade skips. Plot serials and player ids are used
		// directly as array indices, so they must be valid positions in Game.map.places and
		// SeaBounty.game.players.
		if (record.getBuyerPlotCount() > 0)
		{
			savedOffer = new Plot[record.getBuyerPlotCount()];

			for (int i=0;i<savedOffer.length;i++)
			{
				savedOffer[i] = Game.map.places[record.buyerPlots[i]];
			}
		}
		else
		{
			// Пустое предложение
			savedOffer = null;
		}

		Plot[] counterOffer;

		if (record.getCounterpartyPlotCount() > 0)
		{
			counterOffer = new Plot[record.getCounterpartyPlotCount()];
			
			for (int i=0;i<counterOffer.length;i++)
			{
				counterOffer[i] = Game.map.places[record.counterpartyPlots[i]];
			}
		}
		else
		{
			// Пустое предложение
			counterOffer = null;
		}

		Player buyer;
		Player counterparty;
		int savedGold;
		int counterGold;

		buyer = SeaBounty.game.players[record.buyerId];
		counterparty = SeaBounty.game.players[record.counterpartyId];
		savedGold = record.buyerGold;
		counterGold = record.counterpartyGold;

		// Unlike confirmTrade, nothing is recorded and no dialog is shown, so a replay adds no new
		// history.
		applyTrade(buyer, counterparty, savedOffer, counterOffer, savedGold, counterGold);
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}

	public void onEnter()
	{
		if (SeaBounty.assets.mode != 2)
			SeaBounty.assets.loadTrade();
	}

}
