// Stand-in for the Play services wearable data layer's DataItem: the bytes and assets stored
// under a wear:// uri.
package com.google.android.gms.wearable;

import android.net.Uri;

import java.util.Map;

public interface DataItem {
    Uri getUri();

    byte[] getData();

    Map<String, DataItemAsset> getAssets();

    DataItem freeze();
}
