/*
 * Reads and writes one stored value without exposing its key or type.
 */
package unnamed;

public interface PreferenceAccessor {
   Object get();

   void set(Object value);
}
