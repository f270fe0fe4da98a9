package unnamed;

import android.content.Context;

/**
 * The modes the heads-up notification service can run in. 0 is no mode; the service takes 2 as the
 * light mode, 4 as the remote mode and any other mode as the full heads-up mode.
 */
public final class HunModes {
    public static final int MODE_HUN = 1;
    public static final int MODE_LIGHT = 2;
    public static final int MODE_REMOTE = 4;

    private HunModes() {}

    /** The launcher runs the full heads-up mode: it hosts the overlay itself. */
    public static int getMode(Context context) {
        return MODE_HUN;
    }
}
