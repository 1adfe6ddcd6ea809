/*
 * Renders a Menu as a vertical column of buttons, 100 wide, over the menu background, with the
 * logo when highlighted, an optional localized title, and back and ok soft-key labels. Key presses
 * are passed to the menu itself; this screen only moves the button highlight from the old
 * selection to the new one around that call, then repaints. Entering loads the menu graphics if
 * they are missing, resuming starts the looping main theme when sound is on, and pausing stops
 * music.
 */
import javax.microedition.lcdui.Graphics;

public class MenuScreen extends ScreenForwarder
{
	// Кнопки меню
	public Button[] buttons;

	// Подсвечено ли меню
	public boolean highlighted;

	public boolean backEnabled;

	public String title = "";

	/**
	 * Button labels are taken in the current locale once, here, so a later locale change needs a
	 * new MenuScreen. Highlighting buttons[menu.getSelected()] requires the menu to have at least
	 * one entry.
	 */
	public MenuScreen(Screen parent, Menu menu, boolean highlighted, boolean backEnabled)
	{
		super(parent, menu);

		// Строим список кнопок
		buttons = new Button[menu.entryCount()];

		for (int i = 0; i < menu.entryCount(); i++)
		{                     
			// Создаем кнопку заданной ширины
			buttons[i] = new Button(menu.getEntryText(i, SeaBounty.locale), 100, false);
		}

		// Задаем активное меню
		buttons[menu.getSelected()].highlight();

		// Подсвечено ли меню
		this.highlighted = highlighted;
		this.backEnabled = backEnabled;
	}

	/**
	 * Same as the other constructor, plus a title key that paintList looks up in the string
	 * registry on every paint.
	 */
	public MenuScreen(Screen parent, Menu menu, String title, boolean highlighted, boolean backEnabled)
	{
		super(parent, menu);

		this.title = title;

		// Строим список кнопок
		buttons = new Button[menu.entryCount()];

		for (int i = 0; i < menu.entryCount(); i++)
		{                     
			// Создаем кнопку заданной ширины
			buttons[i] = new Button(menu.getEntryText(i, SeaBounty.locale), 100, false);
		}

		// Задаем активное меню
		buttons[menu.getSelected()].highlight();

		// Подсвечено ли меню
		this.highlighted = highlighted;
		this.backEnabled = backEnabled;
	}

	public void paintList(Graphics g)
	{
		// Исходное смещение
		int start = 0;

		if (title.length() > 0)
		{
			// Рисуем заголовок
			SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText(title, SeaBounty.locale), GameCanvas.WIDTH / 2, 85, Graphics.TOP | Graphics.HCENTER);

			start += 20;
		}

		// Рисуем список
		for (int i = 0; i < menu.entryCount(); i++)
		{
			// Вычисляем вертикальное смещение
			int top = 85 + start + i * 20;

			buttons[i].draw(g, GameCanvas.WIDTH / 2, top, Graphics.TOP | Graphics.HCENTER);
		}

	}

	public void paintSoftKeys(Graphics g)
	{
		// Кнопка возврата
		if ((getParent() != null) && (backEnabled))
		{
			SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("back", SeaBounty.locale), 0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
		}

		// Подтверждение
		SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("ok", SeaBounty.locale), GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public void paintBackground(Graphics g)
	{
		// Рисуем фон
		g.drawImage(SeaBounty.assets.menuBack, 0, 0, Graphics.TOP | Graphics.LEFT);

		if (highlighted)
		{
			// Выводим логотип
			g.drawImage(SeaBounty.assets.logo, 0, 0, Graphics.TOP | Graphics.LEFT);
		}

	}

	public void handleKey(int hardKey, int key)
	{
		// Убираем выделение
		buttons[menu.getSelected()].unhighlight();

		menu.handleKey(hardKey, key);

		// Включаем выделение
		buttons[menu.getSelected()].highlight();

		SeaBounty.canvas.repaint();
	}

	// Отображение данных
	public void onEnter()
	{
		// Загружаем графику для меню
		if (SeaBounty.assets.menuBack == null)
			SeaBounty.assets.loadMenu();

	}

	public void onLeave()
	{
	}

	public void onResume()
	{
		// Стартуем тему
		if (SeaBounty.soundOn)
			new Music("main_theme").play(true);

		SeaBounty.canvas.repaint();
	}

	public void onPause()
	{
		Music.stop();
	}

	public void onPointerPressed(int x, int y)
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}

	public void paint(Graphics graphics)
	{                           
		// The background goes first so that the list and soft keys are drawn over it.
		paintBackground(graphics);

		paintList(graphics);

		paintSoftKeys(graphics);
	}

}
