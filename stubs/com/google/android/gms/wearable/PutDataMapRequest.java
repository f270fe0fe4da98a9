// Stand-in for the Play services wearable data layer's PutDataMapRequest: a data item to store,
// built as a DataMap; asPutDataRequest turns the map into bytes and assets.
package com.google.android.gms.wearable;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PutDataMapRequest {
    private final PutDataRequest request;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(PutDataRequest request, DataMap initial) {
        this.request = request;
        if (initial != null) {
            dataMap.putAll(initial);
        }
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(PutDataRequest.create(path), null);
    }

    public static PutDataMapRequest createWithUri(Uri uri) {
        return new PutDataMapRequest(PutDataRequest.createWithUri(uri), null);
    }

    public static PutDataMapRequest createFromDataMapItem(DataMapItem item) {
        return new PutDataMapRequest(PutDataRequest.createWithUri(item.getUri()), item.getDataMap());
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public Uri getUri() {
        return request.getUri();
    }

    public PutDataMapRequest setUrgent() {
        request.setUrgent();
        return this;
    }

    public boolean isUrgent() {
        return request.isUrgent();
    }

    /** The request to store: the map's bytes, with its assets put under their index. */
    public PutDataRequest asPutDataRequest() {
        List<Asset> assets = new ArrayList<>();
        request.setData(dataMap.toByteArray(assets));
        for (int i = 0; i < assets.size(); i++) {
            request.putAsset(Integer.toString(i), assets.get(i));
        }
        return request;
    }
}
