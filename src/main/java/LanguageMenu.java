/**
 * A menu where entry 0 sets locale "ru" and entry 1 sets "en". Either one then saves the options,
 * rebuilds the main menu after the change, reloads the logo and shows that menu. Other indices do
 * nothing.
 */
public class LanguageMenu extends Menu {
	 public LanguageMenu(ResourceLoader loader, String filename) {
		  super(loader, filename);
	 }

	 public void onSelect(int selected) {
		  switch (selected) {
				case 0:
					 SeaBounty.locale = "ru";
					 SeaBounty.mainMenu = new MenuScreen(null, new MainMenu(new ResourceLoader2(), "/main_menu"), true, true);
					 OptionStore.save();
					 SeaBounty.assets.loadLogo();
					 SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
					 break;
				case 1:
					 SeaBounty.locale = "en";
					 SeaBounty.mainMenu = new MenuScreen(null, new MainMenu(new ResourceLoader2(), "/main_menu"), true, true);
					 OptionStore.save();
					 SeaBounty.assets.loadLogo();
					 SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
					 break;
		  }
	 }
}
