package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableList;

/** Mutes the apps of the default denylist once per preferences store. */
public final class IosMutedAppsHelper {
    public final Context context;
    private final MutedAppsManager muteStore;
    private final HomeUpdateNotifController friendlyAppNames;
    private final ImmutableList defaultDenylistedApps;
    private final SharedPreferences sharedPreferences;

    public IosMutedAppsHelper(Context context, MutedAppsManager muteStore,
            HomeUpdateNotifController friendlyAppNames, ImmutableList defaultDenylistedApps,
            SharedPreferences sharedPreferences) {
        this.context = context;
        this.muteStore = muteStore;
        this.friendlyAppNames = friendlyAppNames;
        this.defaultDenylistedApps = defaultDenylistedApps;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The flag is set once every mute is requested, whatever their outcome, so a failed mute is
     * only logged by MuteAppWriteCallback and never retried here.
     */
    public synchronized void applyDefaultMuting() {
        if (!sharedPreferences.getBoolean("AltModeHelper.BlacklistSet", false)) {
            LogUtil.debug("AltModeHelper", "Processing apps in the default denylist.");
            for (Object item : defaultDenylistedApps) {
                AltModeApp app = (AltModeApp) item;
                friendlyAppNames.putFriendlyAppName(app.getBundleId(), context.getString(app.getLabelResId()));
                muteStore.muteAppWithCallback(app.getBundleId(), new MuteAppWriteCallback(this, app));
            }
            sharedPreferences.edit().putBoolean("AltModeHelper.BlacklistSet", true).apply();
        }
    }
}
