/*
 * A string-keyed cache whose get and put both lock the table before touching it.
 */
import java.util.Hashtable;

public abstract class SyncCache
{
  private Hashtable cache = new Hashtable();

  public Object get(String key)
  {
    synchronized (this.cache)
    {
      return this.cache.get(key);
    }
  }

  // Returns true when an existing entry was replaced.
  public boolean put(Object value, String key)
  {
    synchronized (this.cache)
    {
      // Hashtable throws NullPointerException for a null key or value.
      if (this.cache.put(key, value) != null)
        return true;
      return false;
    }
  }
}
