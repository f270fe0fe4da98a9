/*
 * Builds a capability query from a capability string; the result is read through the returned
 * query.
 */
package com.google.android.clockwork.common.gcore.wearable;

public interface CapabilityApiReader {
    CapabilityApiReader$CapabilityApiQuery connectedRemoteNodesWithCapability(String str);
}
