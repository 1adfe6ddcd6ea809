/*
 * Tests of the domains screen, the plot menu and trades, driven by key presses through Phone on a
 * new game on map 0. Each test sets plot owners straight in Game.map.places and player gold
 * through Phone.player, then moves through menus with keys. It reads back owners, gold, menu
 * states or the dialog text. plotMenu and ownFiveAndSeven hold the shared navigation, and they
 * expect to start on the turn menu or the map. The games have two people, or one person and one
 * computer.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The domains screen, its plot menu, and trades between players. */
public class TradeTest
{
	/** From the map or the domains screen: the cursor on a plot, then fire on it. */
	private static ItemMenu plotMenu(int row, int col) throws Exception
	{
		// FIRE on the map opens the domains screen; if the domains screen is already shown, this
		// step is skipped.
		if (Phone.screen() == SeaBounty.game)
			Phone.press(Phone.FIRE);
		FleetScreen domains = (FleetScreen) Phone.screen();
		// Only DOWN and RIGHT are pressed, so reaching any row or column relies on the cursor
		// wrapping around. The first domains test shows this wrapping, where LEFT from column 0
		// lands on column 1.
		while (domains.row != row)
			Phone.press(Phone.DOWN);
		while (domains.col != col)
			Phone.press(Phone.RIGHT);
		Phone.press(Phone.FIRE);
		return (ItemMenu) Phone.screen();
	}

	/** Plots 5 and 7 (a row of three) belong to players 0 and 1; back on the map. */
	private static void ownFiveAndSeven() throws Exception
	{
		Game.map.places[5].ownerId = 0;
		Game.map.places[7].ownerId = 1;
		// This FIRE leaves the turn menu for the map.
		Phone.press(Phone.FIRE);
	}

	private static String dialogText() throws Exception
	{
		// The result is the first segment of the dialog's first line; the cast fails if the screen
		// shown is not a Dialog.
		return ((RichText) ((Dialog) Phone.screen()).lines[0]).segments[0];
	}

	@Test
	public void theDomainsShowEveryBuyablePlotInRowsByType() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Phone.press(Phone.FIRE, Phone.FIRE);
		FleetScreen domains = (FleetScreen) Phone.screen();
		// Each inner array lists the plot types expected in one row of the grid; rows have two to
		// four plots.
		int[][] types = { { 1, 1 }, { 2, 2, 2 }, { 5, 5, 5 }, { 7, 7 }, { 10, 10, 10, 10 } };
		assertEquals(types.length, FleetScreen.grid.length);
		for (int row = 0; row < types.length; row++)
			for (int col = 0; col < types[row].length; col++)
				assertEquals(types[row][col], FleetScreen.grid[row][col].type);

		Phone.press(Phone.LEFT);
		assertEquals(1, domains.col);
		// Row 0 has only two columns, so after UP, two RIGHTs and DOWN the test expects the cursor
		// back on row 0 at column 1.
		Phone.press(Phone.UP, Phone.RIGHT, Phone.RIGHT, Phone.DOWN);
		assertEquals(0, domains.row);
		assertEquals(1, domains.col);

		// The domains screen is painted off screen; its pixel at (20, 30) must equal the top-left
		// pixel of the first land image.
		Image screen = Image.createImage(GameCanvas.WIDTH, GameCanvas.HEIGHT);
		domains.paint(screen.getGraphics());
		int[] shown = new int[1];
		int[] picture = new int[1];
		screen.getRGB(shown, 0, 1, 20, 30, 1, 1);
		SeaBounty.assets.landImgs[0].getRGB(picture, 0, 1, 0, 0, 1, 1);
		assertEquals(picture[0], shown[0]);

		Phone.press(Phone.SOFT_LEFT);
		assertSame(SeaBounty.game, Phone.screen());
	}

	@Test
	public void thePlotMenuBuildsSellsPledgesAndRedeems() throws Exception
	{
		Phone.newGame(2, 0, 0);
		Game.map.places[1].ownerId = 0;
		Game.map.places[4].ownerId = 0;
		Phone.press(Phone.FIRE);
		Plot plot = Game.map.places[1];

		// This FIRE opens the domains screen with the cursor on row 0, column 0. The next two
		// FIREs build one boat there.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.FIRE);
		assertEquals(1, plot.boats);
		assertEquals(750, Phone.player(0).gold);

		ItemMenu menu = plotMenu(0, 0);
		assertFalse(menu.items[2].enabled);
		// Selling the boat returns 25 gold, from 750 to 775.
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertEquals(0, plot.boats);
		assertEquals(775, Phone.player(0).gold);

		plotMenu(0, 0);
		// The same keys now pledge the plot, which brings in 15 gold, from 775 to 790, and makes
		// its income 0.
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertTrue(plot.pledged);
		assertEquals(0, plot.income());
		assertEquals(790, Phone.player(0).gold);

		// With only 10 gold, entries 0 and 3 are disabled; the FIRE that follows closes the menu.
		Phone.player(0).gold = 10;
		menu = plotMenu(0, 0);
		assertFalse(menu.items[0].enabled);
		assertFalse(menu.items[3].enabled);
		Phone.press(Phone.FIRE);
		Phone.player(0).gold = 100;
		plotMenu(0, 0);
		// Redeeming costs 18 gold, from 100 to 82, and clears the pledge.
		Phone.press(Phone.FIRE);
		assertFalse(plot.pledged);
		assertEquals(82, Phone.player(0).gold);
	}

	@Test
	public void aTradeWithAPersonChangesPlotsAndGoldAtOnce() throws Exception
	{
		Phone.newGame(2, 0, 0);
		ownFiveAndSeven();
		// all the gold can be offered
		Phone.player(0).gold = 100;
		plotMenu(1, 0);
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.SOFT_RIGHT);
		Phone.press(Phone.FIRE, Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);

		// Both plots and all 100 gold change hands as soon as the dialog shows, with no further
		// step.
		assertEquals(SeaBounty.strings.getText("truetrade", "en"), dialogText());
		assertEquals(1, Game.map.places[5].ownerId);
		assertEquals(0, Game.map.places[7].ownerId);
		assertEquals(0, Phone.player(0).gold);
		assertEquals(900, Phone.player(1).gold);
	}

	@Test
	public void aComputerTakesOnlyADealThatIsGoodForIt() throws Exception
	{
		Phone.newGame(1, 1, 0);
		ownFiveAndSeven();
		plotMenu(1, 0);
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT, Phone.FIRE, Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);
		// The first offer is refused: the falsetrade text is shown and both owners stay as set.
		assertEquals(SeaBounty.strings.getText("falsetrade", "en"), dialogText());
		assertEquals(0, Game.map.places[5].ownerId);
		assertEquals(1, Game.map.places[7].ownerId);

		Phone.press(Phone.FIRE);
		plotMenu(1, 0);
		Phone.press(Phone.DOWN, Phone.FIRE);
		// A second offer built with different keys is taken, swapping the two plots and leaving
		// player 0 with 700 gold.
		Phone.press(Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.SOFT_RIGHT, Phone.FIRE);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);
		assertEquals(SeaBounty.strings.getText("truetrade", "en"), dialogText());
		assertEquals(1, Game.map.places[5].ownerId);
		assertEquals(0, Game.map.places[7].ownerId);
		assertEquals(700, Phone.player(0).gold);
	}

	@Test
	public void aComputersOfferIsRefusedOrTakenAndItsTurnGoesOn() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Game.map.places[4].ownerId = 0;
		Game.map.places[1].ownerId = 1;
		Game.map.places[5].ownerId = 1;
		Game.map.places[7].ownerId = 1;
		// SOFT_LEFT refuses the computer's offer and SOFT_RIGHT takes it; the asserts below check
		// both outcomes, as plots 4 and 5 keep or swap owners.
		for (int answer : new int[] { Phone.SOFT_LEFT, Phone.SOFT_RIGHT })
		{
			// to plot 4, then 7: no dialog for the person
			Phone.roll(answer == Phone.SOFT_LEFT ? 2 : 1, 2);
			// SOFT_RIGHT ends the person's turn, and the computer then makes its offer.
			Phone.press(Phone.SOFT_RIGHT);
			Phone.waitFor("the computer's offer", () -> Phone.screen() instanceof TradeScreen2);
			Phone.press(answer);
			assertTrue(Phone.screen() instanceof Dialog);
			// The trade is cleared as soon as it is answered, and the computer's turn must still
			// run on to the person's next turn menu.
			assertNull(TaskQueue.activeTrade);
			Phone.turnMenu();
			assertEquals(answer == Phone.SOFT_LEFT ? 0 : 1, Game.map.places[4].ownerId);
			assertEquals(answer == Phone.SOFT_LEFT ? 1 : 0, Game.map.places[5].ownerId);
		}
	}

	@Test
	public void theTradeTipsShowOnceEachAndNotWhenOff() throws Exception
	{
		Phone.mainMenu();
		// These keys change options on the main menu before the game is set up. The first trade
		// screen then opens with no tip dialog.
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.UP);
		Phone.play(2, 0, 0);
		ownFiveAndSeven();
		plotMenu(1, 0);
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertTrue(Phone.screen() instanceof TradeScreen);
		Phone.press(Phone.SOFT_RIGHT, Phone.FIRE);
		assertTrue(Phone.screen() instanceof TradeScreen);

		Phone.press(Phone.SOFT_LEFT, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.FIRE, Phone.UP, Phone.FIRE, Phone.FIRE);
		for (int tips = 1; tips >= 0; tips--)
		{
			plotMenu(1, 0);
			Phone.press(Phone.DOWN, Phone.FIRE);
			assertEquals(tips == 1, Phone.screen() instanceof Dialog);
			// On the first pass each step shows a tip Dialog that FIRE dismisses. On the second
			// pass no tip shows, and key 0 is pressed in FIRE's place.
			Phone.press(tips == 1 ? Phone.FIRE : 0, Phone.SOFT_RIGHT, Phone.FIRE);
			assertEquals(tips == 1, Phone.screen() instanceof Dialog);
			Phone.press(tips == 1 ? Phone.FIRE : 0, Phone.SOFT_LEFT, Phone.SOFT_LEFT);
		}
	}
}
