// Stand-in for the Play services wearable data layer's ChannelClient: channels to other nodes
// (internal.WatchDataLayer opens them).
package com.google.android.gms.wearable;

import android.os.Parcelable;

public abstract class ChannelClient {

    /** A stream connection to a node, identified by the node and a path. */
    public interface Channel extends Parcelable {
        String getNodeId();

        String getPath();
    }
}
