// Stand-in for the wearable data layer's CapabilityApi implementation: local capabilities are
// kept; lookups find no node, as no phone is connected.
package com.google.android.gms.wearable.internal;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.Collections;
import java.util.Map;

public final class LocalCapabilityApi implements CapabilityApi {
    private final WatchDataLayer layer = WatchDataLayer.get();

    static final class CapabilityResult implements GetCapabilityResult {
        private final Status status;
        private final CapabilityInfo info;

        CapabilityResult(Status status, CapabilityInfo info) {
            this.status = status;
            this.info = info;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public CapabilityInfo getCapability() {
            return info;
        }
    }

    static final class AllCapabilitiesResult implements GetAllCapabilitiesResult {
        private final Status status;
        private final Map<String, CapabilityInfo> all;

        AllCapabilitiesResult(Status status, Map<String, CapabilityInfo> all) {
            this.status = status;
            this.all = all;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public Map<String, CapabilityInfo> getAllCapabilities() {
            return all;
        }
    }

    static final class LocalCapabilityResult implements AddLocalCapabilityResult, RemoveLocalCapabilityResult {
        private final Status status;

        LocalCapabilityResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    static Uri capabilityUri(String capability) {
        return new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority("*").path("/" + capability).build();
    }

    @Override
    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int nodeFilter) {
        return new CompletedPendingResult<GetCapabilityResult>(new CapabilityResult(Status.RESULT_SUCCESS, layer.getCapability(capability)),
                s -> new CapabilityResult(s, null));
    }

    @Override
    public PendingResult<GetAllCapabilitiesResult> getAllCapabilities(GoogleApiClient client, int nodeFilter) {
        return new CompletedPendingResult<GetAllCapabilitiesResult>(new AllCapabilitiesResult(Status.RESULT_SUCCESS, layer.getAllCapabilities()),
                s -> new AllCapabilitiesResult(s, Collections.<String, CapabilityInfo>emptyMap()));
    }

    @Override
    public PendingResult<AddLocalCapabilityResult> addLocalCapability(GoogleApiClient client, String capability) {
        return new CompletedPendingResult<AddLocalCapabilityResult>(new LocalCapabilityResult(layer.addLocalCapability(capability)),
                LocalCapabilityResult::new);
    }

    @Override
    public PendingResult<RemoveLocalCapabilityResult> removeLocalCapability(GoogleApiClient client, String capability) {
        return new CompletedPendingResult<RemoveLocalCapabilityResult>(new LocalCapabilityResult(layer.removeLocalCapability(capability)),
                LocalCapabilityResult::new);
    }

    @Override
    public PendingResult<Status> addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        return addListener(client, listener, capabilityUri(capability), FILTER_LITERAL);
    }

    @Override
    public PendingResult<Status> removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeCapabilityListener(listener, capabilityUri(capability)), false));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, CapabilityListener listener, Uri uri, int filterType) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.addCapabilityListener(listener, uri, filterType), true));
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, CapabilityListener listener) {
        return CompletedPendingResult.of(WatchDataLayer.listenerStatus(layer.removeCapabilityListener(listener, null), false));
    }
}
