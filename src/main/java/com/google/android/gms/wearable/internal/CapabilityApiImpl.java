/*
 * Static entry points that wrap capability requests as wearable API calls, queue them on a
 * GoogleApiClient and return the pending result.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class CapabilityApiImpl {
    public static final PendingResult addLocalCapability(GoogleApiClient api, String capability) {
        return api.enqueue(new CapabilityApiImpl$3(api, capability));
    }

    public static final PendingResult getCapability(GoogleApiClient api, String capability, int nodeFilter) {
        // Collapses any non-zero filter to 1: 0 stays 0, while 2 or -1 both become 1.
        if (nodeFilter != 0) {
            nodeFilter = 1;
        }
        int i = nodeFilter;
        Preconditions.checkArgument(true);
        return api.enqueue(new CapabilityApiImpl$1(api, capability, i));
    }
}
