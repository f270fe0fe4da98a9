// Stand-in for the Play services wearable data layer's CapabilityApi: capabilities announced by
// this node and found on others (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public interface CapabilityApi {
    String ACTION_CAPABILITY_CHANGED = "com.google.android.gms.wearable.CAPABILITY_CHANGED";
    int FILTER_ALL = 0;
    int FILTER_REACHABLE = 1;
    int FILTER_LITERAL = 0;
    int FILTER_PREFIX = 1;

    /** Told when the nodes of a capability change. */
    interface CapabilityListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    interface GetCapabilityResult extends Result {
        CapabilityInfo getCapability();
    }

    interface GetAllCapabilitiesResult extends Result {
        Map<String, CapabilityInfo> getAllCapabilities();
    }

    interface AddLocalCapabilityResult extends Result {
    }

    interface RemoveLocalCapabilityResult extends Result {
    }

    PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int nodeFilter);

    PendingResult<GetAllCapabilitiesResult> getAllCapabilities(GoogleApiClient client, int nodeFilter);

    PendingResult<AddLocalCapabilityResult> addLocalCapability(GoogleApiClient client, String capability);

    PendingResult<RemoveLocalCapabilityResult> removeLocalCapability(GoogleApiClient client, String capability);

    PendingResult<Status> addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability);

    PendingResult<Status> removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability);

    PendingResult<Status> addListener(GoogleApiClient client, CapabilityListener listener, Uri uri, int filterType);

    PendingResult<Status> removeListener(GoogleApiClient client, CapabilityListener listener);
}
