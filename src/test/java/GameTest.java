/*
 * Runs the game through simulated key presses: setting up a match, rolling, buying, rent, each
 * special plot, prison, a computer's turn, bankruptcy with the score table, and saving on exit.
 * Most tests start with Phone.newGame, whose first two arguments count people and computers and
 * whose third is the map index, and they set each roll with Phone.roll.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Set up a game and play it to the end, people and computers. */
public class GameTest
{
	@Test
	public void setupChangesMapAndPlayersThenStartsTheGameWithStartGold() throws Exception
	{
		Phone.mainMenu();
		Phone.press(Phone.FIRE);
		GameSetupScreen setup = (GameSetupScreen) Phone.screen();
		// LEFT gives 3 and two RIGHTs then give 1, so the map index wraps past 3 back to 0.
		Phone.press(Phone.LEFT);
		assertEquals(3, setup.mapIndex);
		Phone.press(Phone.RIGHT, Phone.RIGHT);
		assertEquals(1, setup.mapIndex);
		Phone.press(Phone.DOWN, Phone.RIGHT, Phone.RIGHT);
		assertEquals(2, setup.players);
		// Two LEFTs from 2 stop at 1, so the player count does not drop below one.
		Phone.press(Phone.LEFT, Phone.LEFT);
		assertEquals(1, setup.players);
		// With one player and no computers, FIRE does not start the game.
		Phone.press(Phone.DOWN, Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.DOWN, Phone.FIRE);
		assertSame(setup, Phone.screen());

		Phone.press(Phone.UP, Phone.RIGHT, Phone.DOWN, Phone.FIRE);
		MapInfoForm info = (MapInfoForm) Phone.screen();
		assertEquals("map2", info.map.mapName);
		assertArrayEquals(new int[] { 0 }, info.playerIds);
		Phone.press(Phone.FIRE);
		assertTrue(Game.map instanceof MapTwoLocations);
		assertEquals(2, SeaBounty.game.players.length);
		// Index 1 is MapTwoLocations (Game.createMap), whose start gold is 1200 for both players.
		assertEquals(1200, Phone.player(0).gold);
		assertEquals(1200, Phone.player(1).gold);
		assertTrue(Phone.menu() instanceof PlayerActionMenu);
	}

	@Test
	public void aPersonRollsWalksBuysAndPaysRent() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.roll(2, 3);
		assertEquals(5, Phone.player(0).position.index);
		assertTrue(Phone.screen() instanceof BuyDialog);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(0, Game.map.places[5].ownerId);
		assertEquals(750, Phone.player(0).gold);

		Phone.press(Phone.SOFT_RIGHT);
		assertSame(Phone.player(1), SeaBounty.game.currentPlayer());
		Phone.roll(1, 4);
		assertEquals(794, Phone.player(1).gold);
		// Buying plot 5 cost 50 of the 800 start gold; player 1 then lands there too (1 + 4) and
		// pays 6 rent to player 0.
		assertEquals(756, Phone.player(0).gold);
	}

	@Test
	public void aFreePlotCanBeLeftAndNeedsTheGold() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.roll(2, 3);
		Phone.press(Phone.SOFT_LEFT);
		assertEquals(-1, Game.map.places[5].ownerId);
		assertEquals(800, Phone.player(0).gold);

		Phone.press(Phone.SOFT_RIGHT);
		Phone.player(1).gold = 20;
		Phone.roll(3, 4);
		// With 20 gold, the buy key leaves plot 7 free and returns to the game.
		Phone.press(Phone.SOFT_RIGHT);
		assertSame(SeaBounty.game, Phone.screen());
		assertEquals(-1, Game.map.places[7].ownerId);
		assertEquals(20, Phone.player(1).gold);
	}

	@Test
	public void passingStartPaysTheMapsWages() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.player(0).position.index = 18;
		Phone.roll(1, 2);
		// 18 + 3 goes 19, 0, 1, so the board has 20 plots and finishTurn pays startPay once: 800 +
		// 75 = 875.
		assertEquals(1, Phone.player(0).position.index);
		assertEquals(875, Phone.player(0).gold);
	}

	@Test
	public void aChanceCardIsShownAndPaysOrCosts50() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.roll(1, 2);
		Dialog card = (Dialog) Phone.screen();
		// Card 0 is the one drawn here; its sign picks +50 or -50, as in Game.landOn.
		int amount = SeaBounty.chanceCards.enSigns[0] == '+' ? 50 : -50;
		assertEquals(800 + amount, Phone.player(0).gold);
		String text = "";
		for (int i = 0; i < card.lines.length; i++)
			text += ((RichText) card.lines[i]).segments[0];
		assertEquals(SeaBounty.chanceCards.enCards[0], text);
		Phone.press(Phone.FIRE);
		assertSame(SeaBounty.game, Phone.screen());
	}

	@Test
	public void theCourtSendsToPrison() throws Exception
	{
		Phone.newGame(2, 0, 0);
		// Six steps reach the court plot, and Game.landOn moves the token to the prison plot,
		// index 14.
		Phone.roll(3, 3);
		Player p = Phone.player(0);
		assertEquals(14, p.position.index);
		assertTrue(p.inPrison);
		assertFalse(p.servedTurn);
	}

	@Test
	public void theDueTakesTheMapsPercentOfTheGold() throws Exception
	{
		Phone.newGame(2, 0, 1);
		Phone.roll(1, 1);
		// Case 16 in Game.landOn takes taxPercent of the gold: 1200 * 8 / 100 = 96.
		assertEquals(1200 - 96, Phone.player(0).gold);
	}

	@Test
	public void theGamingHouseTakesABetThenAsks() throws Exception
	{
		Phone.newGame(2, 0, 2);
		Phone.player(0).position.index = 14;
		Phone.roll(1, 1);
		assertTrue(Phone.menu() instanceof GambleMenu);
		Phone.press(Phone.FIRE);
		assertEquals(1150, Phone.player(0).gold);
		assertTrue(Phone.screen() instanceof Dialog);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.menu() instanceof OptionToggle);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.player(0).active);
		assertSame(SeaBounty.game, Phone.screen());
	}

	@Test
	public void prisonOffersToLeaveFreeOnlyAfterATurnWaited() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.roll(3, 3);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.roll(1, 1);
		Phone.press(Phone.SOFT_LEFT, Phone.SOFT_RIGHT);

		ItemMenu prison = (ItemMenu) Phone.screen();
		assertTrue(prison.menu instanceof ActionMenu);
		// Leaving free needs servedTurn, still false after the court; paying needs 100 of the 800
		// gold.
		assertFalse(prison.items[0].enabled);
		assertTrue(prison.items[1].enabled);
		// This choice keeps the person in prison with servedTurn set, as Game.notifyNoFunds does,
		// and the turn moves to player 1.
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertTrue(Phone.player(0).servedTurn);
		assertSame(Phone.player(1), SeaBounty.game.currentPlayer());

		Phone.roll(1, 1);
		Phone.press(Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		prison = (ItemMenu) Phone.screen();
		assertTrue(prison.items[0].enabled);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);
		Phone.roll(1, 1);
		assertFalse(Phone.player(0).inPrison);
		assertEquals(16, Phone.player(0).position.index);
		// Leaving free after a served turn costs nothing, so the gold stays 800 at plot 16.
		assertEquals(800, Phone.player(0).gold);
	}

	@Test
	public void payingLeavesPrisonFor100() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.roll(3, 3);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.roll(1, 1);
		Phone.press(Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);
		Phone.roll(1, 1);
		// The fine is 100 (Game.payFine): 800 - 100 = 700.
		assertEquals(700, Phone.player(0).gold);
		assertFalse(Phone.player(0).inPrison);
	}

	@Test
	public void aComputerPlaysItsTurnByItselfAndHandsItOn() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Phone.roll(1, 1);
		Phone.press(Phone.SOFT_LEFT);
		// The computer's dice 2 and 3 take it from 0 to plot 5, where it buys for 50.
		Phone.dice(1, 2);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.turnMenu();

		assertSame(Phone.player(0), SeaBounty.game.currentPlayer());
		assertEquals(5, Phone.player(1).position.index);
		assertEquals(1, Game.map.places[5].ownerId);
		assertEquals(750, Phone.player(1).gold);
	}

	@Test
	public void aPersonInDebtAtTheEndOfTheTurnIsOutAndTheWinnerEntersTheScores() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Game.map.places[2].ownerId = 1;
		Game.map.places[5].ownerId = 0;
		Game.map.places[5].pledged = true;
		Phone.player(0).gold = 5;
		Phone.roll(1, 1);
		// Rent of 50 on the computer's plot 2 takes the person from 5 to -45.
		assertEquals(-45, Phone.player(0).gold);
		// Ending the turn in debt calls Game.bankrupt; with one player left the game ends, and the
		// person's pledged plot 5 is freed.
		Phone.press(Phone.SOFT_RIGHT);
		assertTrue(SeaBounty.game.gameOver);
		assertTrue(Phone.player(0).bankrupt);
		assertEquals(-1, Game.map.places[5].ownerId);
		assertFalse(Game.map.places[5].pledged);

		Phone.press(Phone.FIRE);
		assertSame(SeaBounty.scores, Phone.screen());
		assertEquals("CHEST", ((String[]) Phone.field(SeaBounty.scores, "names"))[7]);
		// The computer wins with 800 + 50 = 850 and takes slot 7, the first empty row after the
		// seven starting names.
		assertEquals(850, ((int[]) Phone.field(SeaBounty.scores, "scores"))[7]);
		assertFalse(SeaBounty.hasSave);
	}

	@Test
	public void exitKeepsTheGameAndNewGameContinuesOrDropsIt() throws Exception
	{
		Phone.newGame(1, 1, 1);
		Phone.roll(2, 3);
		Phone.press(Phone.SOFT_RIGHT, Phone.SOFT_LEFT);
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		// Everything asserted below must come back from the saved record: map 1, 1150 gold after
		// buying plot 5, and the person still to move.
		Phone.restart();

		Phone.press(Phone.FIRE);
		assertTrue(Phone.menu() instanceof SeaMapScreen);
		Phone.press(Phone.FIRE);
		assertSame(SeaBounty.game, Phone.screen());
		assertTrue(Game.map instanceof MapTwoLocations);
		assertEquals(1, GameScreen.stage);
		assertEquals(1150, Phone.player(0).gold);
		assertEquals(5, Phone.player(0).position.index);
		assertEquals(0, Game.map.places[5].ownerId);
		assertEquals(1, Phone.player(1).typeId);
		assertSame(Phone.player(0), SeaBounty.game.currentPlayer());

		// Dropping the save leads to setup, and after another restart FIRE goes straight to setup
		// since no game is stored.
		Phone.press(Phone.SOFT_LEFT, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		assertTrue(Phone.screen() instanceof GameSetupScreen);
		Phone.restart();
		Phone.press(Phone.FIRE);
		assertTrue(Phone.screen() instanceof GameSetupScreen);
	}
}
