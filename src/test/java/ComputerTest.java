/*
 * Plays whole turns of a one-person, one-computer game through simulated keys and checks the
 * computer's choices: buying, building boats up to five, paying off a debt, leaving prison and
 * betting. Each test edits Game.map and gold directly, then turn() parks the person on a plot of
 * its own, sets the computer's dice and waits until play comes back to the person.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The rules a computer plays its turn by (TurnController). */
public class ComputerTest
{
	/** The person rolls onto a plot of its own and ends the turn; the computer plays with these dice. */
	private static void turn(int die1, int die2) throws Exception
	{
		Game.map.places[Phone.player(0).position.index + 4].ownerId = 0;
		Phone.roll(2, 2);
		// Each value is the die less one, as Game.beginTurn adds one to SeaBounty.randomInt(6).
		Phone.dice(die1 - 1, die2 - 1);
		Phone.press(Phone.SOFT_RIGHT);
		// A winner Dialog also ends the wait, for a computer that goes bankrupt during its turn.
		Phone.waitFor("the person's turn or the winner", () -> Phone.screen() instanceof Dialog
			|| Phone.screen() instanceof ItemMenu && ((ItemMenu) Phone.screen()).menu instanceof PlayerActionMenu);
	}

	@Test
	public void aComputerBuysOnlyAboveItsReserveAndBuildsBoatsOnAWholeRow() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Player computer = Phone.player(1);
		Game.map.places[16].ownerId = 1;
		Game.map.places[19].ownerId = 1;
		computer.gold = 2;
		turn(1, 1);
		assertEquals(-1, Game.map.places[2].ownerId);
		assertEquals(2, computer.gold);

		computer.gold = 800;
		turn(1, 2);
		assertEquals(1, Game.map.places[5].ownerId);
		assertEquals(3, Game.map.places[16].boats);
		assertEquals(0, Game.map.places[19].boats);
		// 800 less 50 for plot 5 leaves 750, so the three boats on plot 16 cost 600 together.
		assertEquals(150, computer.gold);
	}

	/** Boats left after a debt, 4, 5, 0 on a row; none may pass the cap of 5. */
	@Test
	public void aComputerSkipsEveryPlotAtTheCapOfFiveBoats() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Player person = Phone.player(0), computer = Phone.player(1);
		int[] row = { 5, 7, 9 }, boats = { 4, 5, 0 };
		for (int i = 0; i < row.length; i++)
		{
			Game.map.places[row[i]].ownerId = 1;
			Game.map.places[row[i]].boats = boats[i];
		}
		computer.position.index = 5;
		computer.gold = 250;
		// The computer stops on its own plot 7; 200 of its 250 buys one boat on plot 5 and three
		// on plot 9.
		turn(1, 1);
		assertEquals(5, Game.map.places[5].boats);
		assertEquals(5, Game.map.places[7].boats);
		assertEquals(3, Game.map.places[9].boats);
		assertEquals(50, computer.gold);

		int gold = person.gold;
		Phone.roll(1, 2);
		assertEquals(gold - 550, person.gold);
		assertEquals(600, computer.gold);
	}

	@Test
	public void aComputerInDebtSellsBoatsThenPledgesOrGoesBankrupt() throws Exception
	{
		for (int owns = 2; owns >= 0; owns--)
		{
			Phone.newGame(1, 1, 0);
			Player computer = Phone.player(1);
			Game.map.places[2].ownerId = 0;
			if (owns == 2)
			{
				Game.map.places[16].ownerId = 1;
				Game.map.places[16].boats = 1;
			}
			if (owns >= 1)
				Game.map.places[19].ownerId = 1;
			computer.gold = 10;
			turn(1, 1);

			// 10 gold less 50 rent leaves -40; selling the boat ends at 60, pledging plot 19 at
			// 35, and with nothing to give the computer is out.
			assertEquals(new int[] { -40, 35, 60 }[owns], computer.gold);
			assertEquals(owns == 0, SeaBounty.game.gameOver);
			assertEquals(owns == 0, computer.bankrupt);
			assertEquals(owns == 1, Game.map.places[19].pledged);
			assertEquals(0, Game.map.places[16].boats);
		}
	}

	@Test
	public void aComputerInPrisonWaitsOrPaysWhenRichAndLeavesByRolling() throws Exception
	{
		Phone.newGame(1, 1, 0);
		Player computer = Phone.player(1);
		computer.position.index = 14;
		computer.inPrison = true;
		computer.gold = 500;
		// With 500 gold the computer waits, which marks servedTurn; on the next turn it rolls out.
		turn(1, 1);
		assertTrue(computer.inPrison);
		assertTrue(computer.servedTurn);
		assertEquals(14, computer.position.index);
		assertEquals(500, computer.gold);

		turn(1, 1);
		assertFalse(computer.inPrison);
		assertFalse(computer.servedTurn);
		assertEquals(16, computer.position.index);
		assertEquals(350, computer.gold);

		computer.inPrison = true;
		computer.gold = 700;
		turn(1, 1);
		assertFalse(computer.inPrison);
		assertEquals(18, computer.position.index);
		assertEquals(500, computer.gold);
	}

	@Test
	public void aComputerAtTheGamingHouseBetsFifty() throws Exception
	{
		Phone.newGame(1, 1, 2);
		Player computer = Phone.player(1);
		computer.position.index = 14;
		// Plot 16 is this map's gaming house, and the bet of 50 leaves 1150.
		turn(1, 1);
		assertEquals(16, computer.position.index);
		assertEquals(1150, computer.gold);
		assertTrue(computer.active);
	}
}
