/*
 * Looks up a stored value by key, with a fallback default value.
 */
package unnamed;

interface PreferenceGetter {
   Object getValue(String key, Object defaultValue);
}
