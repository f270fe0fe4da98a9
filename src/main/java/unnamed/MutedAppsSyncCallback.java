/*
 * Applies a fetched muted apps setting to the local set of a MutedAppsListImpl. Mode 0 and every
 * other mode do the same work and differ only in logging: mode 0 logs the received list and
 * reports errors as a fetch failure, while other modes report a sync failure. An error, an absent
 * result or a null value leaves the local set as it is. Listeners are notified whenever a value
 * arrives, even if it equals the current set.
 */
package unnamed;

import kotlin.Unit;

import com.google.android.libraries.wear.protogen.manager.SettingResult;

import java.util.HashSet;
import java.util.Set;

public final class MutedAppsSyncCallback implements ResultCallback {
    private final int mode;
    public final MutedAppsListImpl mutedApps;

    public MutedAppsSyncCallback(MutedAppsListImpl mutedApps, int mode) {
        this.mode = mode;
        this.mutedApps = mutedApps;
    }

    @Override
    public final Object onResult(Object object) {
        switch (this.mode) {
            case 0:
                MutedAppsListImpl mutedApps = this.mutedApps;
                SettingResult result = (SettingResult) object;
                // An absent setting counts like an error here: it is logged and the local set is
                // kept.
                if (!result.isError() && !result.isAbsent()) {
                    MutedApps value = (MutedApps) result.getValue();
                    if (value != null) {
                        // Putting the message's list into a HashSet drops any duplicate entries
                        // before comparison.
                        Set hashSet = new HashSet(value.apps);
                        Set newImmutableSet = CompanionUtil.copySet(hashSet);
                        LogUtil.debugLoggable("MutedAppsListImpl", "Received muted app info list".concat(newImmutableSet.toString()));
                        synchronized (mutedApps.lock) {
                            // The set is swapped only when its contents differ, but listeners are
                            // notified either way.
                            if (!mutedApps.mutedAppInfos.equals(newImmutableSet)) {
                                mutedApps.mutedAppInfos = newImmutableSet;
                            }
                        }
                        mutedApps.notifyListeners();
                    }
                    return Unit.INSTANCE;
                }
                LogUtil.debugLoggable("MutedAppsListImpl", "Error fetching the settings.");
                return Unit.INSTANCE;
            default:
                MutedAppsListImpl mutedApps2 = this.mutedApps;
                SettingResult result2 = (SettingResult) object;
                if (!result2.isError() && !result2.isAbsent()) {
                    MutedApps value2 = (MutedApps) result2.getValue();
                    if (value2 != null) {
                        // Same steps as mode 0, without logging the received list.
                        Set newImmutableSet2 = CompanionUtil.copySet(new HashSet(value2.apps));
                        synchronized (mutedApps2.lock) {
                            if (!mutedApps2.mutedAppInfos.equals(newImmutableSet2)) {
                                mutedApps2.mutedAppInfos = newImmutableSet2;
                            }
                        }
                        mutedApps2.notifyListeners();
                    }
                    return Unit.INSTANCE;
                }
                LogUtil.debugLoggable("MutedAppsListImpl", "Error in syncing the muted packageList.");
                return Unit.INSTANCE;
        }
    }
}
