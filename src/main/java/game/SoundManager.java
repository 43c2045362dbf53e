package game;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Holds three prefetched clips behind static state; index 0 is fire, 1 is shoot, 2 is item, and
 * play ids must be in that range.
 */
public final class SoundManager
{
	private static SoundManager instance;
	private static boolean initialized;
	private static int volume;
	private static Player[] players;
	private static int currentSound = -1;

	public static void init()
	{
		if (instance == null)
		{
			players = new Player[3];
			try
			{
				// If any clip fails to load, later slots stay null and initialization still
				// completes; playing those ids then does nothing.
				players[0] = Manager.createPlayer(ResourceLoader.openResource("/fire.wav"), "audio/x-wav");
				players[0].prefetch();
				players[1] = Manager.createPlayer(ResourceLoader.openResource("/shoot.wav"), "audio/x-wav");
				players[1].prefetch();
				players[2] = Manager.createPlayer(ResourceLoader.openResource("/item.wav"), "audio/x-wav");
				players[2].prefetch();
			}
			catch (final Exception e)
			{
				
			}
			instance = new SoundManager();
			initialized = true;
		}
	}

	public static void play(final int id)
	{
		currentSound = id;
		// Volume zero skips playback entirely.
		if (initialized && volume != 0)
		{
			try
			{
				// volume is stored in steps; the player level ranges up to 100
				((VolumeControl) players[currentSound]
						.getControl("VolumeControl")).setLevel(volume * 20);
				// Rewinding first makes a repeated id restart from the beginning.
				players[currentSound].setMediaTime(0L);
				players[currentSound].start();
				return;
			}
			catch (final Exception e)
			{
				return;
			}
		}
	}

	public static void setVolume(final int level)
	{
		volume = level;
	}
}
