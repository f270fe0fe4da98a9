/*
 * Queued task that stores each argument for controller.updateComplicationConfig and passes them
 * unchanged when it runs, including the forceUpdate flag.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

/**
 * Runnable that updates the complication configuration of a watch face slot
 * with the supplied provider and type.
 */
public final class UpdateComplicationConfigRunnable implements Runnable {
    private final ComplicationManager manager;
    private final WatchFaceId id;
    private final int slotId;
    private final ComponentName name;
    private final int type;
    private final boolean forceUpdate;

    public UpdateComplicationConfigRunnable(ComplicationManager manager, WatchFaceId id, int slotId,
            ComponentName name, int type, boolean forceUpdate) {
        this.manager = manager;
        this.id = id;
        this.slotId = slotId;
        this.name = name;
        this.type = type;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        WatchFaceId id = this.id;
        int slotId = this.slotId;
        ComponentName name = this.name;
        int type = this.type;
        boolean forceUpdate = this.forceUpdate;
        manager.controller.updateComplicationConfig(
                id, slotId, name, type, forceUpdate);
    }
}
