/*
 * Rebuilds a WatchFaceFavoriteInfo from a parcel by reading values in the same order that
 * WatchFaceFavoriteInfo.writeToParcel writes them: id, watch face component, style bundle,
 * complication list, preview icon, then a trailing bundle holding the instance ID. Read failures
 * in the style bundle or the trailing bundle are logged instead of thrown. An unreadable style
 * yields an empty style map, and an unreadable trailing bundle yields the legacy instance ID.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LogUtil;

class WatchFaceFavoriteInfo$1 implements Parcelable.Creator<WatchFaceFavoriteInfo> {
    public WatchFaceFavoriteInfo$1() {
    }

    @Override
    public WatchFaceFavoriteInfo createFromParcel(Parcel parcel) {
        int id = parcel.readInt();
        ComponentName watchFaceComponent = (ComponentName)parcel.readParcelable(ComponentName.class.getClassLoader());
        Bundle styleBundle = parcel.readBundle(Bundle.class.getClassLoader());
        @SuppressWarnings("unchecked")
        List<WatchFaceFavoriteInfo$ComplicationInfo> complicationConfigs = parcel.readArrayList(WatchFaceFavoriteInfo$ComplicationInfo.class.getClassLoader());
        // Starts empty so that if getStyleFromBundle throws, for example on a null bundle, the
        // favourite is still built with no style entries.
        Map<String, byte[]> style = new HashMap<>();
        try {
            style.putAll(WatchFaceFavoriteInfo.getStyleFromBundle(styleBundle));
        } catch (RuntimeException e) {
            LogUtil.errorWithThrowable("WatchFaceFavoriteInfo", e, "Failed to read style from bundle");
        }
        Icon preview = (Icon)parcel.readParcelable(Icon.class.getClassLoader());
        try {
            Bundle bundle = parcel.readBundle(getClass().getClassLoader());
            if (bundle == null) {
                bundle = new Bundle();
            }
            // A bundle that is absent or has no instanceId key falls back to the legacy ID derived
            // from the favourite id.
            String instanceId = bundle.getString("instanceId", WatchFaceFavoriteInfo.convertIdToLegacyInstanceId(id));
            Preconditions.checkNotNull(complicationConfigs);
            // The parcel carries no timestamp, so either path yields a lastUpdatedAt of -1.
            return WatchFaceFavoriteInfo.create(id, instanceId, watchFaceComponent, style, complicationConfigs, preview, -1L);
        } catch (RuntimeException e2) {
            // Fall back to the legacy instance ID when the trailing bundle cannot be read
            LogUtil.errorWithThrowable("WatchFaceFavoriteInfo", e2, "Failed to read bundle");
            Preconditions.checkNotNull(complicationConfigs);
            return WatchFaceFavoriteInfo.create(id, watchFaceComponent, style, complicationConfigs, preview);
        }
    }

    @Override
    public WatchFaceFavoriteInfo[] newArray(int size) {
        return new WatchFaceFavoriteInfo[size];
    }
}
