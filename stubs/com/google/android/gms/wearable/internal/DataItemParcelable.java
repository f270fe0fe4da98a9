// Stand-in for the Play services wearable data layer's DataItemParcelable: a data item as the wearable
// service answers it (uri at field 2, assets bundle at field 4, bytes at field 5).
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataItemParcelable extends AbstractSafeParcelable implements DataItem {
    public static final Parcelable.Creator CREATOR = new DataItemParcelableCreator();

    public final Uri uri;
    private final Bundle assets;
    private final byte[] data;

    public DataItemParcelable(Uri uri, Bundle assets, byte[] data) {
        this.uri = uri;
        this.assets = assets;
        this.data = data;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public byte[] getData() {
        return data;
    }

    @Override
    public Map<String, DataItemAsset> getAssets() {
        Map<String, DataItemAsset> map = new LinkedHashMap<>();
        if (assets != null) {
            assets.setClassLoader(DataItemParcelable.class.getClassLoader());
            for (String key : assets.keySet()) {
                Object value = assets.get(key);
                if (value instanceof DataItemAsset) {
                    map.put(key, (DataItemAsset) value);
                }
            }
        }
        return map;
    }

    @Override
    public DataItem freeze() {
        return new StoredDataItem(uri, data == null ? null : data.clone(), getAssets());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, uri, flags, false);
        SafeParcelWriter.writeBundle(out, 4, assets, false);
        SafeParcelWriter.writeByteArray(out, 5, data, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
