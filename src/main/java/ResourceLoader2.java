/*
 * Opens resources through Class.getResourceAsStream, which resolves names relative to this class's
 * package unless they start with '/'. release has nothing to free.
 */
import java.io.InputStream;

public class ResourceLoader2 extends ResourceLoader {

    ///////////////////////////////////////////////////////////////////////////
    // overrides
    ///////////////////////////////////////////////////////////////////////////

    public InputStream openStream(String resourceName) {
        // getResourceAsStream returns null when no resource has the given name.
        return getClass().getResourceAsStream(resourceName);
    }

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

    public void release() {
        // empty
    }

}
