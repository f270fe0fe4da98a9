package unnamed;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Sets the current watch face to the specified ComponentName, requires SET_DEBUG_APP permission.
 */

public final class SetWatchFaceShellReceiver extends SetWatchFaceReceiver {
    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(SHELL_INTENT_ACTION);
    }

    @Override
    public final String getPermission() {
        // The shell action requires SET_DEBUG_APP instead of the privileged permission.
        // isPrivileged still returns true, because the parent makes it final.
        return Manifest.permission.SET_DEBUG_APP;
    }
}
