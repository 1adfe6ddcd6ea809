/**
 * Exit confirmation menu: entry 0 returns to the shared main menu screen, entry 1 ends the
 * application, and any other index does nothing.
 */
public class ExitMenu extends Menu
{
	public ExitMenu(ResourceLoader loader, String filename)
	{
		super(loader, filename);
	}

	public void onSelect(int index)
	{
		switch (index)
		{
			case 0:
				// Переходим в главное меню
				SeaBounty.canvas.setScreen(SeaBounty.mainMenu);

				break;

			case 1:
				// Закрываем приложение
				SeaBounty.exitGame();

				break;
		}

	}

}
