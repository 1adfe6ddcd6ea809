/*
 * Shows a Menu as a framed panel of buttons, placed by a point and an anchor, optionally over
 * another screen or under a caption box. Each constructor derives the panel height from the entry
 * count, shifts the origin by the anchor, builds one button per entry and highlights the menu's
 * current selection. Keys go to the Menu itself, and the highlight follows the Menu's selection,
 * skipping buttons that are not enabled.
 */
import javax.microedition.lcdui.Graphics;

public class ItemMenu extends ScreenForwarder
{

	/**
	 * One button per menu entry, in the menu's order, so getSelected indexes this array directly.
	 */
	public Button[] items;
	public int originX;
	public int originY;
	public int width;
	/**
	 * Entry rows are 20 pixels tall, with 5 pixels of padding above and below, so 3 entries give a
	 * height of 70.
	 */
	public int height;
	public String caption = null;
	public Screen background = null;

	/**
	 * The background screen is kept so that paint can draw it under the panel.
	 */
	public ItemMenu(Screen parent, Screen background, Menu menu, int x, int y, int width, int anchor)
	{
		super(parent, menu);
		this.background = background;
		this.height = menu.entryCount() * 20 + 10;
		// Anchor bits move the origin: BASELINE or BOTTOM moves it up by the full height, RIGHT moves
		// it left by the width, VCENTER moves it up by half the height and HCENTER moves it left by
		// half the width. For example, 3 entries with VCENTER move the origin up by 35.
		if ((anchor & Graphics.BASELINE) == Graphics.BASELINE)
			y -= this.height;
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			y -= this.height;
		if ((anchor & Graphics.RIGHT) == Graphics.RIGHT)
			x -= width;
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER)
			y -= this.height / 2;
		if ((anchor & Graphics.HCENTER) == Graphics.HCENTER)
			x -= width / 2;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.items = new Button[menu.entryCount()];
		for (int i = 0; i < menu.entryCount(); ++i)
		{
			// Buttons are 10 pixels narrower than the panel, which leaves 5 pixels on each side
			// when they are centred.
			this.items[i] = new Button(menu.getEntryText(i, SeaBounty.locale), width - 10, false);
		}
		this.items[menu.getSelected()]
			.highlight();
	}

	public ItemMenu(Screen parent, Menu menu, int x, int y, int width, int anchor)
	{
		super(parent, menu);
		this.height = menu.entryCount() * 20 + 10;
		if ((anchor & Graphics.BASELINE) == Graphics.BASELINE)
			y -= this.height;
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			y -= this.height;
		if ((anchor & Graphics.RIGHT) == Graphics.RIGHT)
			x -= width;
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER)
			y -= this.height / 2;
		if ((anchor & Graphics.HCENTER) == Graphics.HCENTER)
			x -= width / 2;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.items = new Button[menu.entryCount()];
		for (int i = 0; i < menu.entryCount(); ++i)
		{
			this.items[i] = new Button(menu.getEntryText(i, SeaBounty.locale), width - 10, false);
		}
		this.items[menu.getSelected()]
			.highlight();
	}

	/**
	 * The caption is drawn in its own box above the panel.
	 */
	public ItemMenu(Screen parent, String caption, Menu menu, int x, int y, int width, int anchor)
	{
		super(parent, menu);
		this.height = menu.entryCount() * 20 + 10;
		if ((anchor & Graphics.BASELINE) == Graphics.BASELINE)
			y -= this.height;
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			y -= this.height;
		if ((anchor & Graphics.RIGHT) == Graphics.RIGHT)
			x -= width;
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER)
			y -= this.height / 2;
		if ((anchor & Graphics.HCENTER) == Graphics.HCENTER)
			x -= width / 2;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.items = new Button[menu.entryCount()];
		for (int i = 0; i < menu.entryCount(); ++i)
		{
			this.items[i] = new Button(menu.getEntryText(i, SeaBounty.locale), width - 10, false);
		}
		this.items[menu.getSelected()].highlight();
		this.caption = caption;
	}

	public void paint(Graphics g)
	{
		// The background is painted first so that the menu appears on top of it.
		if (this.background != null)
			this.background.paint(g);
		this.paintBackground(g);
		this.paintItems(g);
		if (this.caption != null)
		{
			this.paintCaption(g);
		}
	}

	private void paintCaption(Graphics g)
	{
		// The caption box is 4 pixels wider and taller than the text and centred on the panel. Its
		// top is 2h above the panel, leaving a gap of one box height. With a font height of 12, h
		// is 16 and the box spans originY - 32 to originY - 16.
		int w = SeaBounty.assets.font.measure(this.caption) + 4;
		int h = SeaBounty.assets.font.getHeight() + 4;
		g.setColor(19, 65, 29);
		g.fillRect(this.originX + this.width / 2 - w / 2, this.originY - 2 * h, w, h);
		g.setColor(255, 250, 160);
		g.drawRect(this.originX + this.width / 2 - w / 2, this.originY - 2 * h, w, h);
		SeaBounty.assets.font.drawText(g, this.caption, this.originX + this.width / 2, this.originY - 2 * h + 2, Graphics.TOP | Graphics.HCENTER);
	}

	public void paintItems(Graphics g)
	{
		for (int i = 0; i < this.menu.entryCount(); ++i)
		{
			// Each button is centred on the panel, 5 pixels below its top plus 20 pixels per row.
			this.items[i].draw(g, this.originX + this.width / 2, this.originY + 5 + i * 20, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public void paintBackground(Graphics g)
	{
		// The fill and outline colours match those of the caption box.
		g.setColor(19, 65, 29);
		g.fillRect(this.originX, this.originY, this.width, this.height);
		g.setColor(255, 250, 160);
		g.drawRect(this.originX, this.originY, this.width, this.height);
	}

	public void handleKey(int type, int code)
	{
		// The old highlight is cleared before the Menu moves its selection. The key is sent again
		// while the newly selected button is disabled, so the loop ends only on an enabled button,
		// and at least one button must be enabled.
		this.items[this.menu.getSelected()]
			.unhighlight();
		do
		{
			this.menu.handleKey(type, code);
		}
		while (!this.items[this.menu.getSelected()].enabled);
		this.items[this.menu.getSelected()]
			.highlight();
		SeaBounty.canvas.repaint();
	}

	public void onEnter()
	{
		// A disabled initial selection is moved by sending code 6 through handleKey, which also
		// repaints.
		if (!this.items[this.menu.getSelected()].enabled)
		{
			this.handleKey(0, 6);
		}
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

	public void onPointerPressed(int pressX, int pressY)
	{
	}

	public void onPointerReleased(int releaseX, int releaseY)
	{
	}
}
