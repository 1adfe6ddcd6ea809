/**
 * Hands all key input to a menu and, at construction, sets itself as that menu's parent, so the
 * menu's back key switches to whatever this screen's getParent returns.
 */
public abstract class ScreenForwarder extends ScreenWrapper {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	public Menu menu;
	
    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////
	
	public ScreenForwarder(Screen parent, Menu menu) {
		super(parent);
		this.menu = menu;
		menu.setParent(this);
	}

	public void handleKey(int hardKey, int key) {
		menu.handleKey(hardKey, key);
	}
	
}
