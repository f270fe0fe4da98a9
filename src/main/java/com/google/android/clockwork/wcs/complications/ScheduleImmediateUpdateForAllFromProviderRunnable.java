/*
 * Queued task that asks the requester for a foreground-importance immediate update on each active
 * slot whose provider equals the given component.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Collection;

/**
 * Schedules immediate updates for all complications with the provided provider.
 */
public final class ScheduleImmediateUpdateForAllFromProviderRunnable implements Runnable {

    private final ComplicationManager manager;
    private final ComponentName name;

    public ScheduleImmediateUpdateForAllFromProviderRunnable(ComplicationManager manager,
            ComponentName name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        ComponentName name = this.name;
        ComplicationController controller = manager.controller;
        LogUtil.logD("ComplicationController", "scheduleImmediateUpdateForAllFromProvider %s",
                name);
        // A null name schedules nothing. Because the test is name.equals(provider), slots with no
        // provider are also skipped.
        if (name != null) {
            for (ComplicationConfig config :
                    (Collection<ComplicationConfig>) controller.activeConfigsBySlotId.values()) {
                if (name.equals(config.getProvider())) {
                    controller.requester.scheduleImmediateUpdateWithForegroundImportance(config);
                }
            }
        }
    }
}
