/*
 * Contract for something drawn at an anchored point that reports its width and height.
 */
import javax.microedition.lcdui.Graphics;

public interface Drawable
{
	public void draw(Graphics graph, int x, int y, int anchor);

	public int getWidth();
	public int getHeight();
}
