import javax.microedition.lcdui.Graphics;

/**
 * Message box drawn over a background screen. A soft key or fire returns to the parent screen.
 */
public class Dialog extends Screen
{
	public Screen background;
	public Drawable[] lines;
	public int width;
	public int lineHeight;

	public Dialog(Screen parent, String text, int width)
	{
		// The parent is also painted behind the box.
		this(parent, parent, text, width);
	}

	public Dialog(Screen parent, Screen background, String text)
	{
		this(parent, background, text, 150);
	}

	public Dialog(Screen parent, Screen background, String text, int width)
	{
		super(parent);
		this.background = background;
		this.width = width;
		lineHeight = SeaBounty.assets.font.getHeight() + 2;
		// Text is wrapped inside a 5-pixel margin on each side of the box.
		lines = new TextWrapper(SeaBounty.assets.boatSprites, SeaBounty.assets.font, width - 10).wrap(text);
	}

	public void paint(Graphics g)
	{
		if (background != null)
			background.paint(g);

		// One line per wrapped text line, one for the "ok" label, and 5-pixel margins.
		int height = (lines.length + 1) * lineHeight + 10;
		int x = GameCanvas.WIDTH / 2 - width / 2;
		int y = GameCanvas.HEIGHT / 2 - height / 2;

		g.setColor(19, 65, 29);
		g.fillRect(x, y, width, height);
		g.setColor(255, 250, 160);
		// In MIDP, drawRect outlines width + 1 by height + 1 pixels, so the border runs one pixel
		// past the filled area on the right and bottom.
		g.drawRect(x, y, width, height);

		for (int i = 0; i < lines.length; i++)
		{
			lines[i].draw(g, x + 5, y + 5 + i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}

		// The label is anchored 5 pixels inside the bottom-right corner, in the row left free
		// below the text.
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("ok", SeaBounty.locale), x + width - 5, y + height - 5, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public void handleKey(int hardKey, int key)
	{
		// The same three codes Game.handleKey reacts to. Any of them closes the box and returns to
		// the parent, which need not be the screen drawn behind it.
		if (key == 8 || key == -64 || key == -81)
			SeaBounty.canvas.setScreen(getParent());
	}

	public void onEnter()
	{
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

	public void onPointerPressed(int x, int y)
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}
}
