/*
 * Reads one typed SharedPreferences entry, choosing the getter by valueType: 0 int, 1 String, 2
 * long, and any other value boolean. Pair it with a putter that uses the same code.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesGetter implements PreferenceGetter {
   private final int valueType;
   public final SharedPreferences prefs;

   public SharedPreferencesGetter(SharedPreferences prefs, int valueType) {
      this.valueType = valueType;
      this.prefs = prefs;
   }

   @Override
   public final Object getValue(String key, Object defaultValue) {
      Object value;
      switch(this.valueType) {
      case 0:
         // The default is cast, and unboxed where needed, to the chosen type, so a null default
         // throws here for every type but String.
         value = this.prefs.getInt(key, (Integer)defaultValue);
         break;
      case 1:
         value = this.prefs.getString(key, (String)defaultValue);
         break;
      case 2:
         value = this.prefs.getLong(key, (Long)defaultValue);
         break;
      default:
         value = this.prefs.getBoolean(key, (Boolean)defaultValue);
      }

      return value;
   }
}
