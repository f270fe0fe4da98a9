// Stand-in for the Play services wearable data layer's DataMapItem: a data item read back as a
// DataMap (its assets come back as references by digest).
package com.google.android.gms.wearable;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataMapItem {
    public final Uri mUri;
    private final DataMap dataMap;

    private DataMapItem(DataItem item) {
        this.mUri = item.getUri();
        Map<String, DataItemAsset> itemAssets = item.getAssets();
        List<Asset> assets = new ArrayList<>();
        for (int i = 0; itemAssets.containsKey(Integer.toString(i)); i++) {
            assets.add(Asset.createFromRef(itemAssets.get(Integer.toString(i)).getId()));
        }
        byte[] data = item.getData();
        this.dataMap = data == null ? new DataMap() : DataMap.fromByteArray(data, assets);
    }

    public static DataMapItem fromDataItem(DataItem item) {
        if (item == null) {
            throw new NullPointerException("dataItem must not be null");
        }
        return new DataMapItem(item.freeze());
    }

    public Uri getUri() {
        return mUri;
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
