// Stand-in for the Play services wearable data layer's CapabilityInfo: a capability name and the
// nodes that announce it.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
