package unnamed;

import android.os.Build;

/**
 * Tells whether the device runs a pre-release of a platform newer than its SDK level.
 */
public final class BuildVersionCheck {
    private BuildVersionCheck() {}

    /** True on a preview build of the next release (a non-zero preview SDK level). */
    public static boolean isNewerRelease() {
        return Build.VERSION.PREVIEW_SDK_INT != 0;
    }
}
