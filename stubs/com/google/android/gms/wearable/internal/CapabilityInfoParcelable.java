// Stand-in for the Play services wearable data layer's CapabilityInfoParcelable: a capability name
// (field 2) and the nodes that announce it (field 3, NodeParcelables), as the wearable service answers.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CapabilityInfoParcelable extends AbstractSafeParcelable implements CapabilityInfo {
    public static final Parcelable.Creator CREATOR = new CapabilityInfoParcelableCreator();

    public final String name;
    public final List<NodeParcelable> nodes;

    public CapabilityInfoParcelable(String name, List<NodeParcelable> nodes) {
        this.name = name;
        this.nodes = nodes;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<Node> getNodes() {
        Set<Node> set = new LinkedHashSet<>();
        if (nodes != null) {
            // Each node is both a Node and a NodeParcelable, as callers read it in either form.
            for (NodeParcelable node : nodes) {
                set.add(node instanceof Node ? (Node) node : new WatchDataLayer.DataLayerNode(node.id, node.displayName));
            }
        }
        return set;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeTypedList(out, 3, nodes, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
