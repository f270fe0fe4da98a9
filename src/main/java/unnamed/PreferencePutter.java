/*
 * Stages a typed value under a key and returns the editor for the caller to apply.
 */
package unnamed;

import android.content.SharedPreferences;

interface PreferencePutter {
   SharedPreferences.Editor putValue(String key, Object value);
}
