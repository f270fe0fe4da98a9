// Stand-in for the wearable system library's WindowManagerHelper (not served by any registry):
// the window manager calls the home app makes as a system app.
package com.google.android.clockwork.system.app;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.WindowManagerGlobal;

public final class WindowManagerHelper {
    private WindowManagerHelper() {
    }

    /** The current wallpaper (the watch face) as a bitmap; null when the window manager gives none. */
    public static Bitmap screenshotWallpaper() {
        try {
            return WindowManagerGlobal.getWindowManagerService().screenshotWallpaper();
        } catch (RemoteException | RuntimeException e) {
            return null;
        }
    }
}
