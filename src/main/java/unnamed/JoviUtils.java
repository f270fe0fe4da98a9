package unnamed;

import android.os.Build;

/** Build facts the jovi surfaces ask about. */
public final class JoviUtils {
    private JoviUtils() {}

    /** True on engineering and userdebug builds. */
    public static boolean isDebug() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
