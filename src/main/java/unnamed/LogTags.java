/*
 * Shortens log tags to at most 23 characters and warns under the shortened tag whenever it cuts
 * one. isUserBuild is true exactly when Build.TYPE equals "user".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

public final class LogTags {
    public static final boolean isUserBuild = Intrinsics.areEqual(Build.TYPE, "user");

    public static final String truncateTag(String str) {
        if (str.length() <= 23) {
            return str;
        }
        // For a 30-character tag the first 23 characters are kept; the warning quotes both forms
        // and the original length of 30.
        String substring = str.substring(0, 23);
        substring.getClass();
        Log.w(substring, "Log tag \"" + str + "\" length is too large (" + str.length() + " > 23) which will cause crashes on pre-O devices. It has been truncated to \"" + substring + "\"");
        return substring;
    }
}
