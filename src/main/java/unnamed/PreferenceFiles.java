package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the app's named preference files, private to the app. */
public final class PreferenceFiles {
    private PreferenceFiles() {}

    public static SharedPreferences get(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences openPreferences(Context context, String name) {
        return get(context, name);
    }
}
