// Stand-in for the Play services wearable data layer's DataItemAsset: an asset as a data item
// holds it, by its id (the key it was put under) and the digest of its bytes.
package com.google.android.gms.wearable;

public interface DataItemAsset {
    String getId();

    String getDataItemKey();

    DataItemAsset freeze();
}
