/*
 * Tests that start the MIDlet in the emulator through Phone and check its first screens, using the
 * game's static fields and Phone's reflection helpers. A fresh phone first asks about sound and
 * then shows the main menu. A restart keeps the stored language over the phone's locale. Help
 * pages through to the version line. Text is read, wrapped and measured.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** The game starts in the emulator and reaches its main menu. */
public class StartTest
{
	@Test
	public void newPhoneAsksForSoundThenShowsTheMainMenuInItsLanguage() throws Exception
	{
		Phone.fresh();
		MenuScreen sound = (MenuScreen) Phone.screen();
		assertEquals("mysic", sound.title);
		assertEquals(2, sound.menu.entryCount());

		Phone.press(Phone.DOWN, Phone.FIRE);
		assertSame(SeaBounty.mainMenu, Phone.screen());
		Menu menu = Phone.menu();
		assertEquals(5, menu.entryCount());
		assertEquals("New game", menu.getEntryText(0, SeaBounty.locale));
		// glyphChars is private and is read by reflection; every character of each entry's Russian
		// text must occur in its first string.
		String glyphs = ((String[]) Phone.field(SeaBounty.assets.font, "glyphChars"))[0];
		for (int i = 0; i < menu.entryCount(); i++)
			for (char c : menu.getEntryText(i, "ru").toCharArray())
				assertTrue("no glyph for " + c, glyphs.indexOf(c) >= 0);
	}

	@Test
	public void storedOptionsShowTheSplashThenTheMenuInTheStoredLanguage() throws Exception
	{
		Phone.mainMenu();
		// The phone's locale changes before the restart, yet the language stored on the first run,
		// English, must still be the one used.
		System.setProperty("microedition.locale", "ru");
		Phone.restart();
		assertEquals("en", SeaBounty.locale);
		assertSame(SeaBounty.mainMenu, Phone.screen());
		assertEquals("New game", Phone.menu().getEntryText(0, SeaBounty.locale));
	}

	@Test
	public void helpPagesThroughTheTextToTheCreditsWithTheVersion() throws Exception
	{
		Phone.mainMenu();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		CreditsScreen help = (CreditsScreen) Phone.screen();
		int lines = (Integer) Phone.field(help, "linesPerPage");
		// This presses DOWN more times than there are pages, so paging must stop at the last page:
		// with 20 items and 6 lines a page that is 6 presses, and page must stay at 20 / 6 = 3.
		for (int i = 0; i < help.items.length / lines + 3; i++)
			Phone.press(Phone.DOWN);
		int page = (Integer) Phone.field(help, "page");
		assertEquals(help.items.length / lines, page);

		String shown = "";
		// Each item on the last page adds its first segment and a newline, so the version must
		// stand as a whole line of its own.
		for (int i = page * lines; i < help.items.length; i++)
			shown += ((RichText) help.items[i]).segments[0] + "\n";
		assertTrue(shown, shown.contains("v. 1.0.0\n"));
		Phone.press(Phone.SOFT_RIGHT);
		assertSame(SeaBounty.mainMenu, Phone.screen());
	}

	@Test(timeout = 30000)
	public void textIsReadWrappedAndDrawnWhateverItHolds() throws Exception
	{
		Phone.newGame(2, 0, 0);
		// Windows-1251 punctuation below the letters keeps its code
		byte[] text = { (byte) 0xAB, (byte) 0xC0, (byte) 0xFF, (byte) 0xBB };
		assertEquals("\u00ABАя\u00BB", ResourceLoader.readStream(new ByteArrayInputStream(text)));

		// a glyph or a picture wider than the line stands on a line of its own
		int width = Math.min(SeaBounty.assets.font.measure("W"), SeaBounty.assets.boatSprites.getSprite("boat").getWidth()) - 1;
		Drawable[] lines = new TextWrapper(SeaBounty.assets.boatSprites, SeaBounty.assets.font, width).wrap("WW <boat>W");
		assertEquals(4, lines.length);

		// The test expects this font, built from the two paths in turn, to measure text the same
		// as the game's own font.
		BitmapFont font = new BitmapFont(new String[] { "/nofont.bmf", "/font.bmf" });
		assertEquals(SeaBounty.assets.font.measure("Sea?"), font.measure("Sea?"));
	}
}
