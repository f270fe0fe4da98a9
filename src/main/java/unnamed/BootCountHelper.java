package unnamed;

import android.content.Context;

/** Holds the application context that the boot count is read and written with. */
public final class BootCountHelper {
    private static Context appContext;

    private BootCountHelper() {}

    /** Keeps the application context; the first call wins, later calls leave it as it is. */
    public static synchronized void initialize(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
