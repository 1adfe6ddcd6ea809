public class TurnController
{

	public static int counter = 0;
	public static int slotIndex = 0;
	public static int rowIndex = 0;

	/**
	 * Runs the computer player's turn. It waits until the game is neither busy nor paused, tries a
	 * trade plan, and ends the turn only if no plan was started.
	 */
	public static void startTurn(Player pe)
	{
		// Polls every 200 ms so that running animations or a pause finish before this turn acts.
		// An interrupt is only printed, and the wait goes on.
		while (SeaBounty.game.busy || SeaBounty.game.paused)
			try
			{
				Thread.sleep(200);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		if (SeaBounty.game.gameOver)
		{
			return;
		}
		// This cannot be true right after the wait loop, since the loop only exits when the game
		// is not paused.
		if (SeaBounty.game.paused)
		{
			return;
		}
		// A started plan owns the rest of the turn: the trade screen or settleTrade decides
		// when play goes on, so endTurn must not run here.
		if (TurnController.tryTradePlan(pe))
		{
			return;
		}
		// The plan check may have started work that sets busy, so the wait is repeated before the
		// turn is ended.
		while (SeaBounty.game.busy || SeaBounty.game.paused)
			try
			{
				Thread.sleep(200);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		SeaBounty.game.session.addPending(1);
		SeaBounty.game.endTurn();
	}

	/**
	 * Ends the turn with no action, after the same busy/paused wait as startTurn.
	 */
	public static void skipTurn(Player pe)
	{
		while (SeaBounty.game.busy || SeaBounty.game.paused)
			try
			{
				Thread.sleep(200);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		SeaBounty.game.session.addPending(1);
		SeaBounty.game.endTurn();
	}

	/**
	 * Buys only while gold exceeds the highest income of any plot owned by someone else, so the
	 * player can still pay that plot afterwards.
	 */
	public static void buyPlot(Player pe, Plot pl)
	{
		if (pe.gold > TurnController.maxRivalIncome(pe))
		{
			SeaBounty.game.session.addPending(3);
			SeaBounty.game.buyLand(pe, pl);
		}
	}

	/**
	 * Spends gold above the rival-income reserve on boats, and then settles any debt before
	 * passing the turn. Redeeming pledged plots comes first, so the rows counted as fully owned
	 * include them.
	 */
	public static void buildBoats(Player pe)
	{
		int first;
		int slot;
		if (pe.gold > TurnController.maxRivalIncome(pe))
		{
			while (TurnController.redeemPlot(pe));

			for (int row = 0; row < FleetScreen.grid.length; ++row)
			{
				rowIndex = row;
				// Only rows owned entirely by this player are upgraded, and only those whose first
				// plot has type below 9.
				if (FleetScreen.countOwnedIn(row, pe) != FleetScreen.grid[row].length || FleetScreen.grid[row][0].type >= 9)
					continue;
				// Finds the first plot in the row whose boats are still under the cap of 5.
				for (first = 0; first < FleetScreen.grid[row].length; ++first)
				{
					if (FleetScreen.grid[row][first].boats >= 5)
						continue;
					break;
				}
				if (first >= FleetScreen.grid[row].length)
					continue;
				slotIndex = first;
				if (first == FleetScreen.grid[row].length && FleetScreen.grid[row][first].boats == 5)
					continue;
				slot = first;
				// Each step pays one plot's boat price and keeps the reserve intact. For example,
				// with a reserve of 200, gold 500 and a boat price of 150, one step brings gold to
				// 350, and a second step is refused because 350 is not above 350.
				while (slot < FleetScreen.grid[row].length && pe.gold > TurnController.maxRivalIncome(pe) + FleetScreen.grid[row][slot].boatPrice)
				{
					pe.gold -= FleetScreen.grid[row][slot].boatPrice;
					Plot plot = FleetScreen.grid[row][slot];
					++plot.boats;
					if (SeaBounty.game.logEvents)
					{
						SeaBounty.game.session.addPending(8);
						SeaBounty.game.session.addScheduled(FleetScreen.grid[row][slot].serial);
					}
					// A plot at the cap of 5 is left behind, and the next plot in the row still
					// under the cap takes the following upgrades.
					while (slot < FleetScreen.grid[row].length && FleetScreen.grid[row][slot].boats == 5)
					{
						++slot;
					}
					slotIndex = slot;
				}
			}
		}
		// If gold is not negative, the turn passes at once. Otherwise the player sells boats and
		// then pledges plots until the balance recovers or nothing is left to sell.
		if (pe.gold >= 0)
		{
			SeaBounty.game.session.addPending(2);
			SeaBounty.game.nextPlayer();
			return;
		}
		boolean sold = true;
		while (pe.gold < 0 && sold)
		{
			sold = TurnController.sellAsset(pe);
		}
		if (pe.gold >= 0)
		{
			SeaBounty.game.session.addPending(2);
			SeaBounty.game.nextPlayer();
			return;
		}
		// Nothing is left to sell and gold is still negative, so the player goes bankrupt before
		// the turn passes.
		SeaBounty.game.session.addPending(15);
		SeaBounty.game.bankrupt();
		SeaBounty.game.session.addPending(2);
		SeaBounty.game.nextPlayer();
	}

	/**
	 * A player who has served a turn in prison walks free and rolls. Otherwise a player with more than
	 * 600 gold pays 100 and plays on.
	 */
	public static void playPrisonTurn(Player pe)
	{
		if (pe.servedTurn)
		{
			pe.servedTurn = false;
			pe.wins = 0;
			SeaBounty.game.session.addPending(7);
			SeaBounty.game.session.addPending(1);
			SeaBounty.game.endTurn();
			return;
		}
		if (pe.gold > 600)
		{
			pe.wins = 0;
			pe.gold -= 100;
			SeaBounty.game.session.addPending(5);
			// The "-100" floats above the map plot that matches the player's position.
			SeaBounty.game.floatingText = new FloatingText(Game.map.places[pe.position.index].labelX, Game.map.places[pe.position.index].labelY, "-100");
			SeaBounty.game.floatingText.start();
			TurnController.startTurn(pe);
			return;
		}
		SeaBounty.game.session.addPending(6);
		SeaBounty.game.notifyNoFunds();
	}

	/**
	 * Accepts a trade only if it gives no away-player plot that completes a whole row for the away
	 * player, and only if this side's score is positive and above the other side's score.
	 */
	public static boolean isBetterTrade(Player pe, Player awayPlayer, Plot[] awayPlots, Plot[] homePlots, int value, int awayValue)
	{
		int extraAwayLevels = 0;
		int extraAwayValue = 0;
		if (homePlots != null && homePlots.length > 0)
		{
			for (int i = 0; i < homePlots.length; ++i)
			{
				if (homePlots[i] == null || FleetScreen.countOwnedIn(homePlots[i].kind, awayPlayer) != FleetScreen.grid[homePlots[i].kind].length)
					continue;
				return false;
			}
		}
		int score = TurnController.scoreTrade(awayPlayer, awayPlots, homePlots, value, awayValue);
		int awayScore = TurnController.scoreTrade(pe, homePlots, awayPlots, awayValue, value);
		if (score > 0 && score > awayScore)
		{
			return true;
		}
		return false;
	}

	/**
	 * Scores a trade as the value difference in hundreds, plus 5 for each good plot and minus 5
	 * for each bad one. For example, with value 700, cost 300, two good plots and one bad plot,
	 * the score is 4 + 10 - 5 = 9. Null entries are skipped. typeTotals is kept, but it does not
	 * affect the result.
	 */
	public static int scoreTrade(Player pe, Plot[] goodPlots, Plot[] badPlots, int value, int cost)
	{
		int score = 0;
		int[] typeTotals = new int[21];
		for (int i = 0; i < typeTotals.length; ++i)
		{
			typeTotals[i] = 0;
		}
		score += (value - cost) / 100;
		if (goodPlots != null && goodPlots.length > 0)
		{
			for (int i = 0; i < goodPlots.length; ++i)
			{
				if (goodPlots[i] == null)
					continue;
				++typeTotals[goodPlots[i].type];
				score += 5;
			}
		}
		if (badPlots != null && badPlots.length > 0)
		{
			for (int i = 0; i < badPlots.length; ++i)
			{
				if (badPlots[i] == null)
					continue;
				--typeTotals[badPlots[i].type];
				score -= 5;
			}
		}
		return score;
	}

	/**
	 * Returns the largest income of any plot not owned by pe, or 0 if there is none. It is used as
	 * the reserve that spending must stay above.
	 */
	public static int maxRivalIncome(Player pe)
	{
		int best = 0;
		for (int i = 0; i < Game.map.places.length; ++i)
		{
			if (Game.map.places[i].ownerId == pe.ownerId || Game.map.places[i].income() <= best)
				continue;
			best = Game.map.places[i].income();
		}
		return best;
	}

	/**
	 * Gains or loses 50 gold with equal chance, so gold may go negative here.
	 */
	public static void gamble(Player pe)
	{
		if (SeaBounty.randomInt(2) == 0)
		{
			SeaBounty.game.session.addPending(17);
			pe.gold -= 50;
		} else
		{
			SeaBounty.game.session.addPending(16);
			pe.gold += 50;
		}
		pe.active = true;
		SeaBounty.game.session.addPending(18);
	}

	/**
	 * Sells one asset per call and returns false once nothing is left. Boats are sold
	 * before plots are pledged; a boat refunds half its price, and pledging a plot refunds half
	 * its cost.
	 */
	public static boolean sellAsset(Player pe)
	{
		int i;
		for (i = 0; i < Game.map.places.length; ++i)
		{
			if (Game.map.places[i].ownerId != pe.ownerId || Game.map.places[i].boats <= 0)
				continue;
			SeaBounty.game.session.addPending(9);
			SeaBounty.game.session.addScheduled(Game.map.places[i].serial);
			Game.map.places[i].removeBoat();
			pe.gold += Game.map.places[i].boatPrice / 2;
			return true;
		}
		for (i = 0; i < Game.map.places.length; ++i)
		{
			if (Game.map.places[i].ownerId != pe.ownerId || Game.map.places[i].pledged)
				continue;
			Game.map.places[i].pledged = true;
			pe.gold += Game.map.places[i].cost / 2;
			SeaBounty.game.session.addPending(10);
			SeaBounty.game.session.addScheduled(Game.map.places[i].serial);
			return true;
		}
		return false;
	}

	/**
	 * Redeems the first pledged plot of pe that pe can afford. The test requires gold above the
	 * full cost, but only 60% of it is charged. For example, a cost of 300 takes 180.
	 */
	public static boolean redeemPlot(Player pe)
	{
		for (int i = 0; i < Game.map.places.length; ++i)
		{
			if (!Game.map.places[i].pledged || Game.map.places[i].ownerId != pe.ownerId || pe.gold <= Game.map.places[i].cost)
				continue;
			SeaBounty.game.session.addPending(11);
			SeaBounty.game.session.addScheduled(Game.map.places[i].serial);
			pe.gold -= Game.map.places[i].cost * 6 / 10;
			Game.map.places[i].pledged = false;
			return true;
		}
		return false;
	}

	/**
	 * Looks for a row where pe lacks exactly one plot that another player owns and has not pledged.
	 * It offers two of pe's unpledged plots from partly owned rows in exchange.
	 */
	public static boolean tryTradePlan(Player pe)
	{
		Plot[] homePlots = new Plot[1];
		// These are re-created for each row so that a match half-found in one row cannot carry
		// over to the next.
		Plot[] awayPlots = new Plot[2];
		for (int i = 0; i < FleetScreen.grid.length; ++i)
		{
			homePlots = new Plot[1];
			awayPlots = new Plot[2];
			if (FleetScreen.countOwnedIn(i, pe) == FleetScreen.grid[i].length - 1)
			{
				for (int j = 0; j < FleetScreen.grid[i].length; ++j)
				{
					if (FleetScreen.grid[i][j].ownerId == pe.ownerId || FleetScreen.grid[i][j].ownerId == -1 || FleetScreen.grid[i][j].pledged)
						continue;
					// If several plots qualify, the last one found in the row is used.
					homePlots[0] = FleetScreen.grid[i][j];
				}
				if (homePlots != null && homePlots[0] != null)
				{
					boolean t = false;
					for (int k = 0; k < FleetScreen.grid.length; ++k)
					{
						if (k == i)
							continue;
						int n = FleetScreen.countOwnedIn(k, pe);
						if (n <= 0 || n >= FleetScreen.grid[k].length)
							continue;
						for (int m = 0; m < FleetScreen.grid[k].length; ++m)
						{
							if (FleetScreen.grid[k][m].ownerId != pe.ownerId || FleetScreen.grid[k][m].pledged)
								continue;
							if (!t)
							{
								awayPlots[0] = FleetScreen.grid[k][m];
								t = true;
								continue;
							}
							// The first qualifying plot stays in slot 0, and slot 1 keeps being
							// overwritten, so it ends up as the last one found.
							awayPlots[1] = FleetScreen.grid[k][m];
						}
					}
				}
			}
			if (awayPlots[1] != null && awayPlots[0] != null && homePlots[0] != null)
				break;
		}
		if (awayPlots[1] == null || awayPlots[0] == null || homePlots[0] == null)
			return false;
		Model trade = new Model(pe.ownerId,0,
			new int[]{awayPlots[0].serial, awayPlots[1].serial},
			SeaBounty.game.players[homePlots[0].ownerId].ownerId,0,
			new int[]{homePlots[0].serial});
		SeaBounty.game.session.setActive(trade);
		// A target of type 0 is shown a trade screen. A target of type 1 answers straight away
		// through settleTrade.
		if (SeaBounty.game.players[homePlots[0].ownerId].typeId == 0)
		{
			TradeScreen2 ts = new TradeScreen2(SeaBounty.game, awayPlots, 0, homePlots, 0, pe, SeaBounty.game.players[homePlots[0].ownerId]);
			SeaBounty.canvas.setScreen(ts);
		}
		if (SeaBounty.game.players[homePlots[0].ownerId].typeId == 1)
		{
			TurnController.settleTrade();
		}
		return true;
	}

	/**
	 * Settles the active queued trade. A trade judged better for the receiving side is applied;
	 * any other trade is discarded. Then it moves on if the current player is of type 1.
	 */
	public static void settleTrade()
	{
		Model trade = TaskQueue.activeTrade;
		Plot[] homePlots = null;
		Plot[] awayPlots = null;
		int l = 0;
		if (trade.getBuyerPlotCount() > 0)
		{
			homePlots = new Plot[trade.getBuyerPlotCount()];
			for (l = 0; l < homePlots.length; ++l)
			{
				homePlots[l] = Game.map.places[trade.buyerPlots[l]];
			}
		}
		if (trade.getCounterpartyPlotCount() > 0)
		{
			awayPlots = new Plot[trade.getCounterpartyPlotCount()];
			for (l = 0; l < awayPlots.length; ++l)
			{
				awayPlots[l] = Game.map.places[trade.counterpartyPlots[l]];
			}
		}
		// The receiver is the first player argument, so the plot arrays and values are passed in
		// the receiver's point of view.
		if (TurnController.isBetterTrade(SeaBounty.game.players[trade.buyerId], SeaBounty.game.players[trade.counterpartyId], homePlots, awayPlots, trade.buyerGold, trade.counterpartyGold))
		{
			TradeScreen.applyRecord(TaskQueue.activeTrade);
			SeaBounty.game.session.addPending(13);
			TaskQueue.finishActive();
		} else
		{
			SeaBounty.game.session.addPending(14);
			TaskQueue.clearActive();
		}
		if (SeaBounty.game.currentPlayer().typeId == 1)
		{
			TurnController.skipTurn(SeaBounty.game.currentPlayer());
		}
	}
}
