/**
 * Entry 0 turns every tip flag on and entry 1 turns them all off, without calling save; both then
 * return to the main menu.
 */
public class TipsResetMenu extends Menu {

	public TipsResetMenu(ResourceLoader loader, String name) {
		super(loader, name);
	}

	public void onSelect(int entry) {
		switch(entry) {
		case 0:
			TipManager.enableAll();
			SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
			break;
		case 1:
			TipManager.disableAll();
			SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
			break;
		}
	}

}
