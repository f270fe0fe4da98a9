/*
 * Handles the outcome of writing the muted apps setting. On success it makes the app's entry in
 * the shared local set match the written list and notifies listeners. On failure it reverses the
 * local change and logs an error without notifying anyone. Either way, the caller's callback, if
 * present, gets the result code.
 */
package unnamed;

import kotlin.Unit;

import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;

public final class MuteUpdateCallback implements ResultCallback {
    public final MutedAppsListImpl mutedApps;
    public final MuteAppInfo appInfo;
    public final MuteCallback callback;
    /**
     * True when the written list contained the app, meaning the write was a mute rather than an
     * unmute.
     */
    public final boolean mute;

    public MuteUpdateCallback(MutedAppsListImpl mutedApps, MuteAppInfo appInfo, MuteCallback callback,
            boolean mute) {
        this.mutedApps = mutedApps;
        this.appInfo = appInfo;
        this.callback = callback;
        this.mute = mute;
    }

    @Override
    public final Object onResult(Object object) {
        MutedAppsListImpl mutedApps = this.mutedApps;
        MuteAppInfo appInfo = this.appInfo;
        MuteCallback callback = this.callback;
        // The result must be an Outcome; any other type fails this cast with a ClassCastException.
        boolean success = ((Outcome) object).isSuccess();
        // On failure the change the mute or unmute made to the local list is undone.
        if (success) {
            // Applies the mute or unmute to the app's entry in the local list once the write
            // went through.
            synchronized (mutedApps.lock) {
                if (mute) {
                    mutedApps.mutedAppInfos.add(appInfo);
                } else {
                    mutedApps.mutedAppInfos.remove(appInfo);
                }
            }
            // Listeners run outside the lock, and only after a successful write.
            mutedApps.notifyListeners();
        } else {
            synchronized (mutedApps.lock) {
                if (mute) {
                    mutedApps.mutedAppInfos.remove(appInfo);
                } else {
                    mutedApps.mutedAppInfos.add(appInfo);
                }
            }
            LogUtil.debugLoggable("MutedAppsListImpl", "Error writing the updated muted packageList.");
        }
        if (callback != null) {
            // The code is 1 for success and 2 for failure.
            callback.onResult(true != success ? 2 : 1);
        }
        return Unit.INSTANCE;
    }
}
