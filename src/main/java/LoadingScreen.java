import javax.microedition.lcdui.Graphics;

/**
 * Start splash: shows the brand picture for about two seconds, then the main menu.
 */
public class LoadingScreen extends Screen
{
	public LoadingScreen(Screen parent)
	{
		super(parent);
	}

	public void onEnter()
	{
		// Loaded before the thread starts, so the first paint can already show it.
		SeaBounty.assets.loadBrand();

		// The wait runs in its own thread so the splash is painted meanwhile.
		new Thread()
		{
			public void run()
			{
				try
				{
					sleep(2000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				// Unloaded before the menu takes over. paint checks for null, so a repaint in
				// between is harmless.
				SeaBounty.assets.unloadBrand();
				SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
			}
		}.start();
	}

	public void onLeave()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void handleKey(int hardKey, int key)
	{
	}

	public void onPointerPressed(int x, int y)
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}

	public void paint(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		if (SeaBounty.assets.brandImage != null)
			g.drawImage(SeaBounty.assets.brandImage, GameCanvas.WIDTH / 2, GameCanvas.HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
	}
}
