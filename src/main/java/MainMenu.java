/**
 * Main menu actions: each entry index builds a new screen and hands it to the canvas. Index 0
 * opens the new-game map menu when a save exists, otherwise the game setup screen. Index 1 opens
 * options, 2 a fresh score screen, and 3 the credits text, chosen by whether the locale equals
 * "ru". Index 4 opens the exit menu. Submenus are wrapped in highlighted MenuScreens with back
 * enabled and the inherited parent, while the setup screen gets the shared main menu as parent.
 */
public class MainMenu extends Menu
{
	public MainMenu(ResourceLoader loader, String filename)
	{
		super(loader, filename);
	}

	public void onSelect(int index)
	{
		MenuScreen _screen;

		switch (index)
		{
			case 0:

				// Создаем новую игру              
				if (SeaBounty.hasSave)
				{
					// Меню новой игры
					_screen = new MenuScreen(parent, new SeaMapScreen(new ResourceLoader2(), "/newgame"), true, true);

					SeaBounty.canvas.setScreen(_screen);
				}
				else
				{
					// Устанавливаем параметры игры
					GameSetupScreen setupScreen = new GameSetupScreen(SeaBounty.mainMenu);

					SeaBounty.canvas.setScreen(setupScreen);
				}

				break;

			case 1:

				// Опции              
				_screen = new MenuScreen(parent, new OptionsMenu(new ResourceLoader2(), "/menu_opt"), true, true);

				SeaBounty.canvas.setScreen(_screen);

				break;

			case 2:

				ScoreScreen score = new ScoreScreen(parent);

				SeaBounty.canvas.setScreen(score);

				break;

			case 3:

				CreditsScreen screen;

				if (SeaBounty.locale.compareTo("ru") == 0)
					screen = new CreditsScreen(parent, "/help.ru");
				else
					screen = new CreditsScreen(parent, "/help.en");

				SeaBounty.canvas.setScreen(screen);

				break;

			case 4:

				// Выход из игры              
				_screen = new MenuScreen(parent, new ExitMenu(new ResourceLoader2(), "/menu_exit"), true, true);

				SeaBounty.canvas.setScreen(_screen);

				break;

		}

	}

}
