import java.io.InputStream;

import javax.microedition.media.Manager;

/**
 * Plays the MIDI resource "/name.mid" through MMAPI. Only one tune plays at a time.
 */
public class Music
{
	/**
	 * Static, so every Music instance shares one player, and play() stops whichever tune is
	 * running.
	 */
	private static javax.microedition.media.Player player = null;
	private String name;

	public Music(String name)
	{
		this.name = name;
	}

	/**
	 * Stops the tune playing before; a failure to play is only printed.
	 */
	public void play(boolean loop)
	{
		stop();
		try
		{
			InputStream stream = getClass().getResourceAsStream("/" + name + ".mid");
			player = Manager.createPlayer(stream, "audio/midi");
			if (loop)
				player.setLoopCount(-1);
			player.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void stop()
	{
		if (player == null)
			return;
		try
		{
			player.stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Closed even when stop() failed, so the next play starts from a released player.
		player.close();
		player = null;
	}
}
