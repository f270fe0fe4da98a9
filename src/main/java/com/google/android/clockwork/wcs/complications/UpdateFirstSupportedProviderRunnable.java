/*
 * Walks the candidate list in order and sets the slot to the first component that the package
 * checker says supports the type, with forceUpdate false.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates through the providers in the list and updates to the first provider that supports
 * the given type.
 */
public final class UpdateFirstSupportedProviderRunnable implements Runnable {
    private final ComplicationManager manager;
    private final WatchFaceId id;
    private final int slotId;
    private final List list;
    private final int type;

    public UpdateFirstSupportedProviderRunnable(ComplicationManager manager, WatchFaceId id,
            int slotId, List list, int type) {
        this.manager = manager;
        this.id = id;
        this.slotId = slotId;
        this.list = list;
        this.type = type;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        WatchFaceId id = this.id;
        int slotId = this.slotId;
        List list = this.list;
        int type = this.type;
        ComplicationController controller = manager.controller;
        // A null list throws before any config is changed.
        Preconditions.checkNotNull(list);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ComponentName component = (ComponentName) iterator.next();
            // For [A, B, C] where only B and C support the type, B is chosen and C is never
            // checked. If no component qualifies, the config is left as it is.
            if (controller.packageChecker.canProviderSupportType(component, type)) {
                controller.updateComplicationConfig(id, slotId, component, type, false);
                return;
            }
        }
    }
}
