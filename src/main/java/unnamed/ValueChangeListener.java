/*
 * Receives a key, its string value and whether it changed.
 */
package unnamed;

public interface ValueChangeListener {
   void onValueChanged(String key, String value, boolean changed);
}
