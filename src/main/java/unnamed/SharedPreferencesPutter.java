/*
 * Stages one typed value on a shared editor, choosing the putter by valueType with the same codes
 * as SharedPreferencesGetter: 0 int, 1 String, 2 long, other boolean. Nothing is saved until the
 * returned editor is applied or committed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesPutter implements PreferencePutter {
   public final SharedPreferences.Editor editor;
   private final int valueType;

   public SharedPreferencesPutter(SharedPreferences.Editor editor, int valueType) {
      this.valueType = valueType;
      this.editor = editor;
   }

   @Override
   public final SharedPreferences.Editor putValue(String key, Object value) {
      SharedPreferences.Editor result;
      switch(this.valueType) {
      case 0:
         // A value of another type throws ClassCastException, and a null value throws when unboxed
         // for int, long or boolean.
         result = this.editor.putInt(key, (Integer)value);
         break;
      case 1:
         result = this.editor.putString(key, (String)value);
         break;
      case 2:
         result = this.editor.putLong(key, (Long)value);
         break;
      default:
         result = this.editor.putBoolean(key, (Boolean)value);
      }

      return result;
   }
}
