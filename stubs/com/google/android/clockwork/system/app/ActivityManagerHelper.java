// Stand-in for the wearable system library's ActivityManagerHelper (not served by any registry):
// the activity manager query the home app makes as a system app.
package com.google.android.clockwork.system.app;

import android.app.ActivityTaskManager;
import android.os.RemoteException;

public final class ActivityManagerHelper {
    private ActivityManagerHelper() {
    }

    /**
     * Whether the activity on top runs in immersive mode, as the activity task manager reports it;
     * false when the service cannot be reached.
     */
    public static boolean isTopActivityImmersive() {
        try {
            return ActivityTaskManager.getService().isTopActivityImmersive();
        } catch (RemoteException | RuntimeException e) {
            return false;
        }
    }
}
