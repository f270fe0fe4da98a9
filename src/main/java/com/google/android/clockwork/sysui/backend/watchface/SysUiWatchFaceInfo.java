/*
 * Describes one watch face, with its fields supplied by subclass getters and built through
 * SysUiWatchFaceInfoBuilder. The final methods fix identity for every subclass: equals and
 * hashCode use only the watch face id, runtime package and name, so two infos that differ in other
 * fields, such as extras or the configuration intent, are equal. newBuilder seeds default values,
 * and asNonConfigurable derives an altered copy through toBuilder.
 */
package com.google.android.clockwork.sysui.backend.watchface;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

import unnamed.AnimatorResources;
import unnamed.SysUiWatchFaceInfoBuilder;
import unnamed.WatchFaceId;

public abstract class SysUiWatchFaceInfo
{
    public static final String METADATA_KEY_CATEGORY = "com.google.android.wearable.watchface.category";
    public static final String METADATA_VALUE_CATEGORY_EMPTY = "empty_category_meta";
    public static final String METADATA_VALUE_CATEGORY_HIDDEN = "hidden_category_meta";
    public static final String METADATA_KEY_DECOMPOSABLE = "com.google.android.wearable.watchface.decomposable";
    public static final String METADATA_KEY_MULTIPLE_FAVORITES_OPT_IN = "androidx.wear.watchface.MULTIPLE_INSTANCES_ALLOWED";
    public static final String METADATA_KEY_FLAVORS_SUPPORTED = "androidx.wear.watchface.FLAVORS_SUPPORTED";

    public abstract String getCategory();

    public abstract Intent getConfigurationIntent();

    public abstract Bundle getExtras();

    public abstract boolean getFlavorsSupported();

    public abstract boolean getIsAvailableInRetailMode();

    public abstract boolean getMultipleFavoritesOptIn();

    public abstract String getName();

    public abstract int getPreviewResId();

    public abstract String getRuntimePackage();

    public abstract WatchFaceId getWatchFaceId();

    public abstract int getWatchFaceSdkVersion();

    public abstract boolean isDecomposable();

    public abstract boolean isResourceOnlyWatchFaceEditable();

    public abstract SysUiWatchFaceInfoBuilder toBuilder();

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SysUiWatchFaceInfo)) {
            return false;
        }
        SysUiWatchFaceInfo sysUiWatchFaceInfo = (SysUiWatchFaceInfo) obj;
        // Null-tolerant comparison of the three identity fields; hashCode hashes the same three,
        // which keeps the two consistent.
        return AnimatorResources.objectsEqual(getWatchFaceId(), sysUiWatchFaceInfo.getWatchFaceId()) && AnimatorResources.objectsEqual(getRuntimePackage(), sysUiWatchFaceInfo.getRuntimePackage()) && AnimatorResources.objectsEqual(getName(), sysUiWatchFaceInfo.getName());
    }

    /**
     * Prefers the runtime package and falls back to the package in the watch face id when it is
     * null.
     */
    public final String getWatchFaceControlPackage() {
        String runtimePackage = getRuntimePackage();
        return runtimePackage != null ? runtimePackage : getWatchFaceId().packageName;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{getWatchFaceId(), getName(), getRuntimePackage()});
    }

    @Override
    public final String toString() {
        WatchFaceId watchFaceId = getWatchFaceId();
        String runtimePackage = getRuntimePackage();
        StringBuilder sb = new StringBuilder("WatchFaceInfo[");
        // Without a runtime package this prints WatchFaceInfo[<id display string>, null], since
        // appending a null String adds the text null.
        sb.append(watchFaceId.toDisplayString());
        sb.append(", ");
        sb.append(runtimePackage);
        sb.append("]");
        return sb.toString();
    }

    public static SysUiWatchFaceInfoBuilder newBuilder() {
        SysUiWatchFaceInfoBuilder sysUiWatchFaceInfoBuilder = new SysUiWatchFaceInfoBuilder();
        // Defaults are: not decomposable, SDK version 0 and flavors not supported; the other
        // fields are left for the caller to set.
        sysUiWatchFaceInfoBuilder.setDecomposable(false);
        sysUiWatchFaceInfoBuilder.setWatchFaceSdkVersion(0);
        sysUiWatchFaceInfoBuilder.setFlavorsSupported(false);
        // Marks the remaining defaulted fields as set.
        sysUiWatchFaceInfoBuilder.setMask |= 96;
        return sysUiWatchFaceInfoBuilder;
    }

    public final SysUiWatchFaceInfo asNonConfigurable() {
        SysUiWatchFaceInfoBuilder builder = toBuilder();
        // Clearing the configuration intent leaves equals and hashCode unchanged, since neither
        // reads it.
        builder.configurationIntent = null;
        return builder.build();
    }
}
