// Stand-in for the Play services wearable data layer's Node: a device of the wearable network.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
