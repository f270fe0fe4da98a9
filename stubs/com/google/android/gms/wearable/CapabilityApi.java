// Stand-in for the Play services wearable data layer's CapabilityApi: capabilities announced by
// this node and found on others (GoogleApiClient-based form).
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Map;

import unnamed.CopiedCapabilities;
import unnamed.ResultHolder;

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

    /**
     * A capability and its nodes; also the project's ResultHolder, whose payload is the copy of
     * the node set that its callers read (as the project's own GetCapabilityCallback delivers it).
     */
    class GetCapabilityResult extends ResultHolder {
        public final Status mStatus;
        public final CapabilityInfo capability;

        public GetCapabilityResult(Status status, CapabilityInfo capability) {
            super(status, capability == null ? null : new CopiedCapabilities(capability), 0);
            this.mStatus = status;
            this.capability = capability;
        }

        public CapabilityInfo getCapability() {
            return capability;
        }
    }

    /** Every capability found. */
    class GetAllCapabilitiesResult implements Result {
        public final Status mStatus;
        public final Map<String, CapabilityInfo> allCapabilities;

        public GetAllCapabilitiesResult(Status status, Map<String, CapabilityInfo> allCapabilities) {
            this.mStatus = status;
            this.allCapabilities = allCapabilities;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        public Map<String, CapabilityInfo> getAllCapabilities() {
            return allCapabilities;
        }
    }

    /** The outcome of announcing a capability. */
    class AddLocalCapabilityResult implements Result {
        public final Status mStatus;

        public AddLocalCapabilityResult(Status status) {
            this.mStatus = status;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }
    }

    /** The outcome of withdrawing a capability. */
    class RemoveLocalCapabilityResult implements Result {
        public final Status mStatus;

        public RemoveLocalCapabilityResult(Status status) {
            this.mStatus = status;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }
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
