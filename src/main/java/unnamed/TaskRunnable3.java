/*
 * Runs one of two deferred jobs. The tutorial job acts only below OOBE version 3. It sends a
 * completed or skipped broadcast restricted to a permission, stores version 3 in shared
 * preferences, and calls setFlag with the tutorial-completed code through the supplied provider.
 * The complication job aligns a store's active configs with a watch face's slot list: slots no
 * longer listed are removed, new slots get a config and first data, and slots that are kept may be
 * refreshed.
 */
package unnamed;

import com.google.common.base.Supplier;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * A single runnable type serving three jobs. kind picks the branch and how primary, secondary and
 * tertiary are cast: 2 for tutorial completion, any other value for complication slots (the
 * shared-element transition, kind 1, which nothing constructs, is in TaskRunnable3Orphans; kind 0,
 * the reporting consent load, is ReportingConsentLoader). A selector that does not match the
 * constructor used fails with ClassCastException.
 */
public final class TaskRunnable3 implements Runnable {

    private final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * For the tutorial, true sends the skipped broadcast instead of the completed one. For
     * complications, true refreshes kept slots whose config has a provider.
     */
    public final boolean enabled;
    public final Object tertiary;

    public @Override final void run() {
        switch (kind) {
            case 2:
                WatchFaceSupport watchFaceSupport =
                        (WatchFaceSupport) secondary;
                // At OOBE version 3 or above, nothing is sent, stored or flagged.
                if (!watchFaceSupport.isOobeVersionAtLeast(3)) {
                    if (!enabled) {
                        ((Context)primary).sendBroadcast(
                                new Intent("com.google.android.clockwork.TUTORIAL_COMPLETED"),
                                "com.google.android.clockwork.permission.RECEIVE_TUTORIAL_COMPLETED"
                        );
                    } else {
                        ((Context)primary).sendBroadcast(
                                new Intent("com.google.android.clockwork.TUTORIAL_SKIPPED"),
                                "com.google.android.clockwork.permission.RECEIVE_TUTORIAL_COMPLETED"
                        );
                    }

                    // The version is checked again right before writing. apply() stores the value
                    // without waiting for the disk write.
                    if (!watchFaceSupport.isOobeVersionAtLeast(3)) {
                        SharedPreferences.Editor editor = (
                                (SharedPreferences) watchFaceSupport.primaryDependency
                        ).edit();
                        editor.putInt("oobe_version.OobeService", 3).apply();
                    }

                    ((Shim) (
                        (Shim)((Provider2)tertiary).get()
                    ).delegate).setFlag(
                            WearHistogram2.OOBE_TUTORIAL_COMPLETED,
                            3
                    );
                }

                return;

            default:
                ComplicationController comp = (ComplicationController) primary;
                boolean active = enabled;
                WatchFaceFavoriteId watchFaceId = (WatchFaceFavoriteId) secondary;
                int[] slotIds = (int[]) tertiary;

                // All work happens only when watchFaceId is the store's active watch face;
                // otherwise the call is only logged.
                ComplicationManager compManager = comp.store;
                LogUtil.debugLoggableFormat("ComplicationController", "setActiveComplications %s %s",
                        watchFaceId, Arrays.toString(slotIds));
                if (watchFaceId.equals(compManager.activeWatchFaceId)) {
                    // An explicit iterator lets entries be removed from activeConfigs during the
                    // walk.
                    Iterator<ComplicationConfig> iter = compManager.activeConfigs.values().iterator();
                    while (iter.hasNext()) {
                        ComplicationConfig config = iter.next();
                        // Example: active slots {1, 2, 3} with slotIds [2, 4] remove 1 and 3 here,
                        // keep 2, and create 4 below. An empty slotIds removes every config and
                        // adds none.
                        if (!CommonUtils.containsInt(slotIds, config.getWatchFaceSlotId())) {
                            iter.remove();
                            if (config.isEnabled()) {
                                config.getId();
                            }
                            // Each removed config that has a provider is passed to registerConfig.
                            if (config.getProvider() != null) {
                                compManager.registerConfig(config);
                            }
                        }
                    }
                    // A slot that already has a config is only refreshed, and only when enabled is
                    // true and the config has a provider. A slot id repeated in the array is
                    // created once and then treated as existing.
                    for (int slotId : slotIds) {
                        ComplicationConfig previousConfig =
                                (ComplicationConfig) compManager.activeConfigs.get(slotId);
                        if (previousConfig != null) {
                            if (active) {
                                if (previousConfig.getProvider() != null) {
                                    compManager.configRegistry.scheduleImmediateUpdate(previousConfig);
                                }
                            }
                        } else {
                            ComplicationConfig config =
                                    compManager.getOrCreateConfig(watchFaceId, slotId);
                            if (!config.isEnabled()) {
                                config.getId();
                            }
                            compManager.activeConfigs.put(slotId, config);
                            if (config.getProvider() != null) {
                                // With a provider, data of type 10 is sent and the config goes to
                                // unregisterConfig; without one, the config's own type is sent
                                // with a null provider.
                                compManager.sendEmptyOrTypedData(10, watchFaceId, slotId, config.getProvider());
                                compManager.unregisterConfig(config);
                            } else {
                                compManager.sendEmptyOrTypedData(config.getType(), watchFaceId, slotId, null);
                            }
                        }
                    }
                }
                return;

        }
    }

    /**
     * Any kind other than 2 takes the complication branch; kind 2 with this constructor throws
     * ClassCastException.
     */
    public TaskRunnable3(ComplicationController complicationController, boolean flag, WatchFaceFavoriteId watchFaceFavoriteId, int[] slotIds, int selector) {
        kind = selector;
        primary = complicationController;
        enabled = flag;
        secondary = watchFaceFavoriteId;
        tertiary = slotIds;
    }

    /**
     * Use kind 2; any other kind casts the context to ComplicationController and throws.
     */
    public TaskRunnable3(WatchFaceSupport watchFaceSupport, boolean flag, Context context, Provider2 shim, int selector) {
        kind = selector;
        secondary = watchFaceSupport;
        enabled = flag;
        primary = context;
        tertiary = shim;
    }

}
