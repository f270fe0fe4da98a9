// Stand-in for the Play services wearable data layer's ChannelClient: channels to other nodes.
// No node is connected on these machines, so no channel is ever opened.
package com.google.android.gms.wearable;

import android.os.Parcelable;

public abstract class ChannelClient {

    /** A stream connection to a node, identified by the node and a path. */
    public interface Channel extends Parcelable {
        String getNodeId();

        String getPath();
    }
}
