/*
 * Switches the watch back to a cached watch face and disables the time-only watch face component.
 * The cached face is held as a flattened ComponentName string in a preference store.
 * switchToCachedUserWatchFace reads that string and asks the current watch face manager to
 * configure the face it names. It then clears the stored value so the value is used only once. It
 * ends by disabling tomWatchFace through the package manager. setComponentState writes a
 * component's enabled state only when the state differs from the current one.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;

import com.google.common.base.Preconditions;

public final class TimeOnlyModeWatchFaceSwitcher {
    public final ComponentName tomWatchFace;
    public final CurrentWatchFaceManager currentWatchFaceManager;
    public final PreferenceStore userWatchFacePref;
    private final Context context;

    public TimeOnlyModeWatchFaceSwitcher(Context context) {
        // Default wiring uses the headless watch face manager and a string preference under
        // "user_watch_face" in the "tom_prefs" store. The target is the TimeOnlyModeWatchFace
        // component in this context's package.
        this(context, (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context), PreferenceStore$SharedPreferencesStoreFactory.getStringSharedPreferenceStore(CwPrefs.wrap(context, "tom_prefs"), "user_watch_face"), new ComponentName(context, TimeOnlyModeWatchFace.class));
    }

    private TimeOnlyModeWatchFaceSwitcher(Context appContext, CurrentWatchFaceManager currentWatchFaceManager, PreferenceStore userWatchFacePref, ComponentName tomWatchFace) {
        // The context, manager and preference store are required. Passing null for any of them
        // fails here, at construction.
        context = (Context) Preconditions.checkNotNull(appContext);
        this.currentWatchFaceManager = (CurrentWatchFaceManager) Preconditions.checkNotNull(currentWatchFaceManager);
        this.userWatchFacePref = (PreferenceStore) Preconditions.checkNotNull(userWatchFacePref);
        this.tomWatchFace = tomWatchFace;
    }

    final void switchToCachedUserWatchFace() {
        String cachedWatchFaceFlattened = (String) userWatchFacePref.getStoredValue();
        // An empty or null value means nothing is cached. The switch is then skipped, but the
        // time-only component is still disabled at the end.
        if (!TextUtils.isEmpty(cachedWatchFaceFlattened)) {
            ComponentName cachedWatchFace = ComponentName.unflattenFromString(cachedWatchFaceFlattened);
            // unflattenFromString returns null when the string has no '/' separator. The bad value
            // is logged and still cleared below.
            if (cachedWatchFace == null) {
                Log.e("TomWatchFaceMgr", cachedWatchFaceFlattened.length() != 0
                        ? "can't load cached watch face: ".concat(cachedWatchFaceFlattened)
                        : new String("can't load cached watch face: "));
            } else {
                if (Log.isLoggable("TomWatchFaceMgr", Log.DEBUG)) {
                    StringBuilder sb = new StringBuilder(String.valueOf(cachedWatchFace).length() + 27);
                    sb.append("loading cached watch face: ").append(cachedWatchFace);
                    Log.d("TomWatchFaceMgr", sb.toString());
                }
                currentWatchFaceManager.configureCurrentWatchFace(cachedWatchFace).submit();
            }
            // The value is cleared whether or not parsing succeeded, so the same string is never
            // tried twice.
            userWatchFacePref.storeValue("");
        }
        setComponentState(tomWatchFace, false);
    }

    final void setComponentState(ComponentName componentName, boolean state) {
        PackageManager pm = context.getPackageManager();
        // true and false map to the enabled and disabled values given to
        // setComponentEnabledSetting. The write is skipped when the package manager already
        // reports that value.
        int newState = state ? 1 : 2;
        if (pm.getComponentEnabledSetting(componentName) != newState) {
            pm.setComponentEnabledSetting(componentName, newState, 1);
        }
    }
}
