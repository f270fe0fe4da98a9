/*
 * Capability view that keeps the node set taken from another CapabilityInfo when it is built.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import java.util.Set;

public final class CapabilityApiImpl$CapabilityInfoImpl implements CapabilityInfo {
    public final Set<Node> nodes;

    public CapabilityApiImpl$CapabilityInfoImpl(CapabilityInfo capabilityInfo) {
        // getNodes is read once here; later getNodes calls on this object return that same
        // reference.
        this.nodes = capabilityInfo.getNodes();
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final Set<Node> getNodes() {
        return this.nodes;
    }
}
