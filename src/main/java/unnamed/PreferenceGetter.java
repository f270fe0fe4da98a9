package unnamed;

/**
 * Reads a stored value, or defaultValue if the key is absent.
 */
public interface PreferenceGetter {
   Object getValue(String key, Object defaultValue);
}
