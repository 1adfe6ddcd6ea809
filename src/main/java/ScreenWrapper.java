/**
 * An abstract Screen that only passes its parent to the Screen constructor.
 */
public abstract class ScreenWrapper extends Screen {

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

	public ScreenWrapper(Screen parent) {
		super(parent);
	}
}
