import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: runs the MIDlet in-process on MicroEmulator (record stores in files under
 * target/phone), presses its keys and waits for the game's threads.
 */
public class Phone
{
	/**
	 * Keypad codes as MIDP gives them (KEY_NUM5 is 53), so FIRE is the 5 key, UP 2, DOWN 8, LEFT 4
	 * and RIGHT 6.
	 */
	public static final int FIRE = 53, UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	// The MIDlet's classes are left alone before the emulator first starts.
	private static boolean started = false;

	/** A new phone: no stored options, scores or game; the phone's language is English. */
	public static void fresh() throws Exception
	{
		delete(new File(System.getProperty("user.home"), ".microemulator"));
		System.setProperty("microedition.locale", "en-US");
		// MIDI goes to a silent output: the test machine has no sound device.
		System.setProperty("javax.sound.midi.Synthesizer", "SilentMidi#silent");
		restart();
	}

	/** Switches the phone off and on: only the record stores last. */
	public static void restart() throws Exception
	{
		// The system class loader below keeps the MIDlet's classes loaded across restarts, so
		// their statics outlive the phone unless they are reset here.
		if (started)
		{
			// What a new process would start with
			SeaBounty.hasSave = false;
			SeaBounty.soundOn = false;
			GameCanvas.instance = null;
		}
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "file", "--resizableDevice", "208", "208",
			"--propertiesjad", "target/SeaBounty.jad", "SeaBounty" });
		if (started)
			SeaBounty.tips = new TipManager();
		started = true;
		waitFor("the first screen", () -> screen() instanceof MenuScreen);
	}

	/** A fresh phone, sound off, on the main menu. */
	public static void mainMenu() throws Exception
	{
		fresh();
		// DOWN then FIRE picks the second of the sound question's two entries: sound off.
		press(DOWN, FIRE);
	}

	/** A fresh phone with a new game on map 0..3, on its first turn menu. */
	public static void newGame(int people, int computers, int map) throws Exception
	{
		mainMenu();
		play(people, computers, map);
	}

	/** From the main menu, on New game: sets up a game with the setup screen's keys and starts it. */
	public static void play(int people, int computers, int map) throws Exception
	{
		press(FIRE, DOWN, DOWN, LEFT, LEFT, UP);
		// People count from 1 and computers from 0, so one person needs no RIGHT.
		for (int i = 1; i < people; i++)
			press(RIGHT);
		press(DOWN);
		for (int i = 0; i < computers; i++)
			press(RIGHT);
		press(UP, UP);
		for (int i = 0; i < map; i++)
			press(RIGHT);
		press(UP, FIRE, FIRE);
	}

	/** Rolls from the turn menu with the given dice and waits until the token stands still. */
	public static void roll(int die1, int die2) throws Exception
	{
		// randomInt answers are below their range, so a die showing 3 is answered as 2.
		dice(die1 - 1, die2 - 1);
		press(DOWN, FIRE);
		idle();
	}

	/** Waits for a person's turn menu. */
	public static void turnMenu() throws Exception
	{
		waitFor("a person's turn menu", () -> screen() instanceof ItemMenu && ((ItemMenu) screen()).menu instanceof PlayerActionMenu);
	}

	public static void idle() throws Exception
	{
		// Gives the roll time to set busy; without it the wait could pass before the token starts.
		Thread.sleep(100);
		waitFor("the token to stop", () -> !SeaBounty.game.busy);
	}

	public static Player player(int i)
	{
		return SeaBounty.game.players[i];
	}

	/**
	 * Presses the keys as the phone does, through its event queue, and waits until it has handled
	 * them. The queue's own thread then does all painting that a key asks for: MicroEmulator 2.0.4
	 * fails now and then on a repaint asked from another thread while it paints.
	 */
	public static void press(int... keys) throws Exception
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (int key : keys)
			display.keyPressed(key);
		final AtomicBoolean handled = new AtomicBoolean();
		// Queued behind the pressed keys, so it runs only once they are all handled.
		display.getDisplay().callSerially(() -> handled.set(true));
		// Exit ends the queue with the MIDlet.
		waitFor("the keys to be handled", () -> handled.get() || field(SeaBounty.class, "instance") == null);
	}

	public static Screen screen() throws Exception
	{
		return (Screen) field(GameCanvas.instance, "screen");
	}

	/** The Menu that the screen shown forwards keys to. */
	public static Menu menu() throws Exception
	{
		return ((ScreenForwarder) screen()).menu;
	}

	/** A field of an object, or a static one when owner is a Class. */
	public static Object field(Object owner, String name) throws Exception
	{
		Class type = owner instanceof Class ? (Class) owner : owner.getClass();
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	public interface Condition
	{
		boolean holds() throws Exception;
	}

	public static void waitFor(String what, Condition c) throws Exception
	{
		// 300 tries of 50 ms: about 15 seconds before failing.
		for (int i = 0; i < 300; i++)
		{
			if (c.holds())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Makes SeaBounty.randomInt(range) answer the given values (each below range), in turn. */
	public static void dice(final int... values) throws Exception
	{
		Field f = SeaBounty.class.getDeclaredField("random");
		f.setAccessible(true);
		// Only nextInt() is replaced. Values are returned as given and cycle: dice(1, 3) answers
		// 1, 3, 1, 3.
		f.set(null, new Random()
		{
			int next = 0;

			public int nextInt()
			{
				return values[next++ % values.length];
			}
		});
	}

	private static void delete(File file)
	{
		// listFiles gives null for a plain or missing file, which ends the recursion; contents go
		// first, since a folder must be empty to be deleted.
		File[] files = file.listFiles();
		if (files != null)
			for (File f : files)
				delete(f);
		file.delete();
	}
}
