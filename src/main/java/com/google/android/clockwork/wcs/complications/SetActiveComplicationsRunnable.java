/*
 * Updates the controller's active slot map to match the slot ids a watch face reports, but only
 * when that id is the active watch face. Slots no longer listed are first removed and deactivated.
 * Newly listed slots then get a config, an initial empty data send and, if they have a provider,
 * activation. Slots that were already active are refreshed only when updateNow is set.
 */
package com.google.android.clockwork.wcs.complications;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Runnable that sets (maybe updates) the current active complications.
 */
public final class SetActiveComplicationsRunnable implements Runnable {
    private final ComplicationManager manager;
    private final boolean updateNow;
    private final WatchFaceId id;
    private final int[] slotIds;

    public SetActiveComplicationsRunnable(ComplicationManager manager, boolean updateNow,
            WatchFaceId id, int[] slotIds) {
        this.manager = manager;
        this.updateNow = updateNow;
        this.id = id;
        this.slotIds = slotIds;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        boolean updateNow = this.updateNow;
        WatchFaceId id = this.id;
        int[] slotIds = this.slotIds;
        ComplicationController controller = manager.controller;
        LogUtil.logD("ComplicationController", "setActiveComplications %s %s", id,
                Arrays.toString(slotIds));
        // A request for any other watch face changes nothing, and neither does a request made
        // while no watch face is active.
        if (id.equals(controller.activeWatchFaceId)) {
            Iterator<ComplicationConfig> iterator =
                    controller.activeConfigsBySlotId.values().iterator();
            while (iterator.hasNext()) {
                ComplicationConfig config = iterator.next();
                int slotId = config.getWatchFaceSlotId();
                boolean isSlotIdActive = false;
                // Linear scan of slotIds for each active config. For example, active slots {1, 2,
                // 3} with slotIds [1, 3] remove slot 2.
                for (int slotId2 : slotIds) {
                    if (slotId2 == slotId) {
                        isSlotIdActive = true;
                        break;
                    }
                }
                if (!isSlotIdActive) {
                    // Removed through the iterator so the map can be changed during the loop;
                    // deactivation is called only for slots that had a provider.
                    iterator.remove();
                    if (config.getProvider() != null) {
                        controller.deactivateComplication(config);
                    }
                }
            }

            for (int i = 0, slotIdCount = slotIds.length; i < slotIdCount; i++) {
                int slotId = slotIds[i];
                ComplicationConfig config =
                        (ComplicationConfig) controller.activeConfigsBySlotId.get(slotId);
                if (config == null) {
                    // The new config is put in the map before any data is sent or activation
                    // starts.
                    config = controller.getOrCreateComplicationConfig(id, slotId);
                    controller.activeConfigsBySlotId.put(slotId, config);
                    // A slot with a provider first gets empty type 10 data and is then activated.
                    // A slot without one gets empty data of its configured type, with a null
                    // provider.
                    if (config.getProvider() != null) {
                        controller.sendEmptyDataOfType(10, id, slotId,
                                config.getProvider());
                        controller.activateComplication(config);
                    } else {
                        controller.sendEmptyDataOfType(
                                config.getType(), id, slotId, null);
                    }
                } else if (updateNow && config.getProvider() != null) {
                    // With updateNow false, slots that were already active keep their current
                    // data.
                    controller.requester.scheduleImmediateUpdateWithForegroundImportance(config);
                }
            }
        }
    }
}
