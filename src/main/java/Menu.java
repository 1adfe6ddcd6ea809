/**
 * Base for list menus. Its entries are localized texts loaded in the constructor; any exception
 * leaves entries null, so entryCount returns 0. handleKey moves selected with wrap-around and
 * hands fire or soft key -81 to the subclass's onSelect. Soft key -64 switches to the parent
 * screen's own parent, so setParent must have been called before that key arrives.
 */
public abstract class Menu {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
	///////////////////////////////////////////////////////////////////////////
    
	public Screen parent;
	public int selected;
	public LocalizedText[] entries;
	
	///////////////////////////////////////////////////////////////////////////
	// interface
	///////////////////////////////////////////////////////////////////////////
	
	public Menu(ResourceLoader loader, String path) {
        try {
            entries = LocalizedText.loadTexts(loader, path, Languages.codes);
        } 
        catch (Exception e) {
        }		
	}
	
	public void setParent(Screen parent) {
		this.parent = parent;
	}
	
	public int entryCount() {
		if (entries!=null) return entries.length;
		else return 0;
	}
	
	public String getEntryText(int entry, String locale) {
		if (entries!=null && entry>=0 && entry<entries.length) 
		    return entries[entry].getLine(locale);
		return null;
	}
	
	public int getSelected() {
		return selected;
	}
	

	public void handleKey(int hardKey, int key) {
		// Keys 1 and 2 move up and keys 5 and 6 move down, wrapping at the ends; with 4 entries,
		// moving up from 0 lands on 3.
		switch (key) {
		case 8: // fire
			onSelect(selected);
			break;
		case 1:
		case 2:
			if (selected>0) { selected--; }
			else selected = entries.length-1;
			break;				
		case 5:
		case 6:
			if (selected<entries.length-1) { selected++; }
			else selected = 0;
			break;
		case -81: // soft keys
		case -64:			
			handleCommand(key);
			break;
		default:
		}
	}
	
	public void handleCommand(int keyCode) {
	    switch (keyCode) {
	    case -81:
			onSelect(selected);
	        break;
	    case -64:
            // Goes two levels back: parent is the screen hosting this menu, and its parent is the
            // screen shown before it.
            if (parent.getParent()!=null) {
                GameCanvas.getInstance().setScreen(parent.getParent());
            }
	        break;
	    default:
	    }
	}
	
	public abstract void onSelect(int entry);
	
}
