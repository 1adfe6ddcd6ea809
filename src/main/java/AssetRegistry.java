/**
 * Stores Drawable sprites by key through the inherited SyncCache get and put.
 */
public class AssetRegistry extends SyncCache {
	
	public Drawable getSprite(String key) {
		return (Drawable)get(key);
	}
	
    public boolean putSprite(Drawable drawable, String key)
    {
        return super.put(drawable, key);
    }
}
