/*
 * Base for every screen shown by the canvas: it keeps a parent reference set once at construction
 * and declares the lifecycle, input and paint callbacks that subclasses implement.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Screen
{
	private Screen parent;

	public Screen(Screen parent)
	{
		this.parent = parent;
	}

	public abstract void onEnter();
	public abstract void onLeave();
	public abstract void onResume();
	public abstract void onPause();

	public abstract void handleKey(int hardKey, int key);
	public abstract void onPointerPressed(int x, int y);
	public abstract void onPointerReleased(int x, int y);
	public abstract void paint(Graphics graphics);

	public Screen getParent()
	{
		return parent;
	}

}
