// Stand-in for the Play services wearable data layer's Channel: a stream connection to a node.
// No node is connected on these machines, so no channel is ever opened.
package com.google.android.gms.wearable;

import android.os.Parcelable;

public interface Channel extends Parcelable {
    String getNodeId();

    String getPath();
}
