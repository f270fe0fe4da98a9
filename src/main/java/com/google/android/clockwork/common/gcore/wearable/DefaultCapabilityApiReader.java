/*
 * Holds the GoogleApiClient and creates MyCapabilityApiQuery objects that issue their requests
 * through it. connectedRemoteNodesWithCapability creates queries with node filter 1, and
 * remoteNodesWithCapability creates them with filter 0. The two static helpers are the conversion
 * steps that every query uses for successful and failed results.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public final class DefaultCapabilityApiReader implements CapabilityApiReader {
    public final GoogleApiClient googleApiClient;

    public DefaultCapabilityApiReader(GoogleApiClient googleApiClient) {
        // A null client is rejected here, so queries can use it without checking.
        this.googleApiClient = (GoogleApiClient) Preconditions.checkNotNull(googleApiClient);
    }

    public final CapabilityApiReader$CapabilityApiQuery connectedRemoteNodesWithCapability(String capability) {
        // The two-argument constructor supplies node filter 1.
        return new DefaultCapabilityApiReader$MyCapabilityApiQuery(this, capability);
    }

    /** Every node advertising the capability, whether or not it is reachable now (filter 0). */
    public final CapabilityApiReader$CapabilityApiQuery remoteNodesWithCapability(String capability) {
        return new DefaultCapabilityApiReader$MyCapabilityApiQuery(this, capability, 0);
    }

    static ImmutableSet<String> extractNodeIds(Collection<Node> nodes) {
        int size = nodes.size();
        // Presized to the node count; a repeated id is kept once, so nodes with ids a, b, a give
        // the set {a, b}, in order of first appearance.
        ImmutableSet.Builder builder = ImmutableSet.builderWithExpectedSize(size);
        for (Node node : nodes) {
            builder.add(node.getId());
        }
        return builder.build();
    }

    static GmsCoreDataApiException failureStatusToException(Status status) {
        // Must only be given a failed status; a successful one throws IllegalArgumentException.
        Preconditions.checkArgument(!status.isSuccess());
        int i = status.getStatusCode();
        String valueOf = String.valueOf(status);
        // The capacity 41 is the length of "An error occurred fetching capabilities: ", so the
        // builder holds the prefix plus the status text without growing.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 41);
        stringBuilder.append("An error occurred fetching capabilities: ").append(valueOf);
        return new GmsCoreDataApiException(i, stringBuilder.toString());
    }
}
