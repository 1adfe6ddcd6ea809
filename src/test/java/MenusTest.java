/*
 * Checks through simulated keys and restarts that the language, sound, score table and exit
 * choices take effect and survive a relaunch, and that a typed digit sequence brings up an
 * overlay. Private state is read with Phone.field, and pixels are read back from images to tell
 * what was drawn.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Options, scores, exit, tips and the credit overlay work and last. */
public class MenusTest
{
	private static javax.microedition.media.Player theme() throws Exception
	{
		// Music keeps the playing Player in a private static field, null when nothing plays.
		return (javax.microedition.media.Player) Phone.field(Music.class, "player");
	}

	private static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// getRGB gives ARGB; the mask drops alpha so results compare with 0xRRGGBB constants.
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void theLanguageChangesTheMenusAndTheLogoAndLasts() throws Exception
	{
		Phone.mainMenu();
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.FIRE, Phone.FIRE);
		assertEquals("ru", SeaBounty.locale);
		assertSame(SeaBounty.mainMenu, Phone.screen());
		assertEquals("Новая игра", Phone.menu().getEntryText(0, SeaBounty.locale));
		// The logo's corner pixel differs between Russian and English, showing the logo image
		// follows the language.
		assertEquals(0x1E6496, pixel(SeaBounty.assets.logo, 0, 0));

		Phone.restart();
		assertEquals("Новая игра", Phone.menu().getEntryText(0, SeaBounty.locale));
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		assertEquals("en", SeaBounty.locale);
		assertEquals(0x96641E, pixel(SeaBounty.assets.logo, 0, 0));
	}

	@Test
	public void soundOnPlaysTheThemeOffStopsItAndTheChoiceLasts() throws Exception
	{
		Phone.mainMenu();
		assertNull(theme());
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.FIRE);
		assertTrue(SeaBounty.soundOn);
		assertEquals(javax.microedition.media.Player.STARTED, theme().getState());
		assertSame(SeaBounty.mainMenu, Phone.screen());

		Phone.restart();
		assertTrue(SeaBounty.soundOn);
		assertEquals(javax.microedition.media.Player.STARTED, theme().getState());
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		assertFalse(SeaBounty.soundOn);
		// Music.stop closes the player and clears the field, hence null.
		assertNull(theme());
		Phone.restart();
		assertFalse(SeaBounty.soundOn);
	}

	@Test
	public void theScoresStartWithSevenNamesAndKeepANewScoreInOrder() throws Exception
	{
		Phone.mainMenu();
		SeaBounty.scores.addScore("STAR", 7500);
		Phone.restart();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		ScoreScreen table = (ScoreScreen) Phone.screen();
		// STAR's 7500 sits between 8000 and 7000 after a restart, and the list stays ten long with
		// empty rows as --- and 0.
		assertArrayEquals(new String[] { "IVAN", "MARIA", "JON", "STAR", "NASTA", "CRIS", "KASSY", "VICTOR", "---", "---" },
			(String[]) Phone.field(table, "names"));
		assertArrayEquals(new int[] { 10000, 9000, 8000, 7500, 7000, 6000, 5000, 4000, 0, 0 },
			(int[]) Phone.field(table, "scores"));
		Phone.press(Phone.SOFT_LEFT);
		assertSame(SeaBounty.mainMenu, Phone.screen());
	}

	@Test
	public void exitReturnsOrEndsTheMidletKeepingTheTips() throws Exception
	{
		Phone.mainMenu();
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		assertSame(SeaBounty.mainMenu, Phone.screen());
		Phone.press(Phone.UP, Phone.UP, Phone.FIRE, Phone.FIRE);
		assertSame(SeaBounty.mainMenu, Phone.screen());
		assertFalse(TipManager.isEnabled(5));

		Phone.press(Phone.FIRE, Phone.DOWN, Phone.FIRE);
		// SeaBounty's static instance field is null once exit is confirmed.
		assertNull(Phone.field(SeaBounty.class, "instance"));
		TipManager.enableAll();
		Phone.restart();
		// Tip 5's off state is read back at launch, overriding enableAll.
		assertFalse(TipManager.isEnabled(5));
	}

	@Test
	public void typing623329ShowsTheMadeByOverlay() throws Exception
	{
		Phone.mainMenu();
		Image screen = Image.createImage(GameCanvas.WIDTH, GameCanvas.HEIGHT);
		Graphics g = screen.getGraphics();
		GameCanvas.instance.paint(g);
		// Before the digits the top-middle pixel is not white; after them the overlay paints it
		// white.
		assertNotEquals(0xFFFFFF, pixel(screen, GameCanvas.WIDTH / 2, 1));

		Phone.press('6', '2', '3', '3', '2', '9');
		GameCanvas.instance.paint(g);
		assertEquals(0xFFFFFF, pixel(screen, GameCanvas.WIDTH / 2, 1));
	}
}
