/*
 * Switches theater mode by writing the global theater_mode_on setting, 1 for on and 0 for off, and
 * logs each change. Subclasses decide how to handle a dialog result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public abstract class TheaterModeEnabler{

    public abstract void handleDialogResult(int id, int result, Context context);

    public static final void disableTheaterMode(Context context) {
        CustomDisplayUtil.logUserUpdate("TheaterModeEnabler", "Theater Mode", "DISABLED");
        ContentResolver resolver = context.getContentResolver();
        Settings.Global.putInt(resolver, "theater_mode_on", 0);
    }

    /**
     * Overridable, unlike the static disable; the legacy enabler overrides it to count enables.
     * Writing Settings.Global needs the secure-settings write permission, or putInt throws
     * SecurityException.
     */
    public void enableTheaterMode(Context context) {
        CustomDisplayUtil.logUserUpdate("TheaterModeEnabler", "Theater Mode", "ENABLED");
        ContentResolver resolver = context.getContentResolver();
        Settings.Global.putInt(resolver, "theater_mode_on", 1);
    }
}
