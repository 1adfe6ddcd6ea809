import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * MIDlet entry point; its static fields hold the shared game state, screens, assets and settings
 * that every other class reaches through this class.
 */
public class SeaBounty extends MIDlet
{
	public static GameCanvas canvas;
	private static SeaBounty instance = null;
	private static Random random = null;

	public static Game game;
	public static ScoreScreen scores;

	public static boolean hasSave = false;
	public static TipManager tips = new TipManager();
	public static Alphabet chanceCards = new Alphabet();

	public static MenuScreen mainMenu;

	public static GameImages assets = new GameImages();

	public static String version;
	public static boolean soundOn = false;
	public static String locale = "ru";
	public static TextRegistry strings = new TextRegistry();

	public SeaBounty()
	{
		super();

		// Инициализируем генератор случайных чисел
		random = new Random();

		// Запоминаем ссылку на себя
		instance = this;

		// Читаем язык
		locale = System.getProperty("microedition.locale");

		// The platform property may be absent, so Russian is the fallback language.
		if (locale == null)
		{
			locale = "ru";
		}

		// Only the two-letter language code is kept, so "en-US" becomes "en" and matches the text
		// lookup keys.
		if ((locale != null) && (locale.length() >= 2))
		{
			locale = locale.substring(0, 2);
		}

		// Texts must be registered before any screen is built, because screens look up their
		// labels when they are constructed.
		loadMenus();

		// Считываем версию
		version = getAppProperty("MIDlet-Version");

		// Загружаем шрифт
		assets.loadFont();

		// Загружаем ресурсы
		assets.loadGame();

		// Инициализируем окно таблицы рекордов
		scores = new ScoreScreen(mainMenu);

		// Создаем окно игры
		game = new Game(null);

		// Создаем главное окно
		canvas = GameCanvas.getInstance();

		// Открываем главное меню
		Display.getDisplay(this).setCurrent(canvas);

			// Загружаем опции
			OptionStore.load();

	}

	/**
	 * If loading fails the array stays empty, so nothing is registered and later text lookups find
	 * no entries.
	 */
	private void loadMenus()
	{
		// Загружаем текстовые данные
	LocalizedText[] _strings = new LocalizedText[0];

	try
	{
		// Загружаем текст для таблиц
		_strings = LocalizedText.loadTexts(new ResourceLoader2(), "title", Languages.codes);

	}
	catch (Exception e)
	{	e.printStackTrace();

		// Не повезло, пусто
	}

	for (int i=0;i<_strings.length;i++)
	{
		strings.register(_strings[i]);
	}
	}


	public void startApp() throws MIDletStateChangeException
	{
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
	}

	public static void exitGame()
	{
		// Выставляем признак подсказок
		TipManager.save(false);

		// Уничтожаем музыку
		Music.stop();

		// The game is saved only when a save is flagged, and this happens before the MIDlet is
		// destroyed.
		if (hasSave)
		{
			game.saveGame();
		}

		// Закрываем приложение
		instance.notifyDestroyed();
		instance = null;
	}

	/**
	 * Keeps the result in 0..range-1 by taking the remainder before the absolute value; range must
	 * not be zero.
	 */
	public static int randomInt(int range)
	{
		int rnd = random.nextInt();

		return Math.abs(rnd % range);
	}

}
