/**
 * Stores each localized text under its name and returns its line for a requested locale.
 */
public class TextRegistry extends SyncCache {

    public String getText(String key, String locale) {
        LocalizedText entry = (LocalizedText) get(key);
        return entry.getLine(locale);
    }

    public void register(LocalizedText text) {
        put(text, text.getName());
    }

}
