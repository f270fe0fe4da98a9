/*
 * Schedules a foreground-importance immediate update for one slot, but only if the slot is active
 * and still served by the given provider. It calls no callback and does not cancel schedules
 * already set for the slot.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * Schedules an immediate update for the provided complication id and provider.
 */
public final class ScheduleImmediateUpdateRunnable implements Runnable {

    private final ComplicationManager manager;
    private final int complicationId;
    private final ComponentName name;

    public ScheduleImmediateUpdateRunnable(ComplicationManager manager, int complicationId,
            ComponentName name) {
        this.manager = manager;
        this.complicationId = complicationId;
        this.name = name;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        int complicationId = this.complicationId;
        ComponentName name = this.name;
        ComplicationController controller = manager.controller;
        LogUtil.logD("ComplicationController", "scheduleImmediateUpdate %d", complicationId);
        ComplicationConfig config = controller.getConfigForComplicationId(complicationId);
        // Both refusals only log; the caller gets no signal that nothing was scheduled.
        if (config == null) {
            LogUtil.logDOrNotUser("ComplicationController",
                    "Not scheduling update as complication %d is not active", complicationId);
        } else if (config.getProvider() == null || !config.getProvider().equals(name)) {
            LogUtil.logDOrNotUser("ComplicationController",
                    "Not scheduling update as %s is not the current provider",
                    name.flattenToShortString());
        } else {
            controller.requester.scheduleImmediateUpdateWithForegroundImportance(config);
        }
    }
}
