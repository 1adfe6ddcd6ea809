/**
 * Options menu actions: entries 0, 1 and 2 open the language, sound and tips-reset submenus. Each
 * is a fresh highlighted MenuScreen with back enabled, parented to the shared main menu screen.
 */
public class OptionsMenu extends Menu
{
	public OptionsMenu(ResourceLoader loader, String filename)
	{
		super(loader, filename);
	}

	public void onSelect(int index)
	{
		switch (index)
		{
			case 0:
				MenuScreen _localeScreen = new MenuScreen(SeaBounty.mainMenu, new LanguageMenu(new ResourceLoader2(), "/menu_language"), true, true);

				// Языка

				SeaBounty.canvas.setScreen(_localeScreen);

				break;

			case 1:

				// Звука
				MenuScreen _soundScreen = new MenuScreen(SeaBounty.mainMenu, new MenuScreen2(new ResourceLoader2(), "/menu_sound"), true, true);

				SeaBounty.canvas.setScreen(_soundScreen);

				break;

			case 2:

				// Подсказок
				MenuScreen _tipsScreen = new MenuScreen(SeaBounty.mainMenu, new TipsResetMenu(new ResourceLoader2(), "/menu_tips"), true, true);

				SeaBounty.canvas.setScreen(_tipsScreen);

				break;
		}

	}

}
