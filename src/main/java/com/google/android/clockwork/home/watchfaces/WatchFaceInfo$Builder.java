package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Collects what the resolver reads from a watch face's manifest entry. The configuration intent
 * becomes the info's intent and the label its title.
 */
public final class WatchFaceInfo$Builder {
    public final ComponentName component;
    public String name;
    public int previewResId;
    public boolean isAvailableInRetailMode;
    public Intent wearConfigurationIntent;

    public WatchFaceInfo$Builder(ComponentName component) {
        this.component = component;
    }

    public WatchFaceInfo build() {
        return new AutoValue_WatchFaceInfo(component, wearConfigurationIntent, name, 0, true, null,
                false, previewResId, isAvailableInRetailMode);
    }
}
