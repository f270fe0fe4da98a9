// Stand-in for the wearable data layer's CapabilityApi implementation: local capabilities are
// kept, lookups find the nodes that publish a capability (WatchDataLayer: the watch, and the phones
// connected there, as the node filter asks).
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

    static Uri capabilityUri(String capability) {
        return new Uri.Builder().scheme(PutDataRequest.WEAR_URI_SCHEME).authority("*").path("/" + capability).build();
    }

    @Override
    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, String capability, int nodeFilter) {
        // Unlike the real CapabilityApi, which asks the Play services process and completes later,
        // this answer is ready before the method returns. It comes from memory, where only the
        // local node and the nodes added by connectNode can publish a capability.
        return new CompletedPendingResult<GetCapabilityResult>(new GetCapabilityResult(Status.RESULT_SUCCESS, layer.getCapability(capability, nodeFilter)),
                s -> new GetCapabilityResult(s, null));
    }

    @Override
    public PendingResult<GetAllCapabilitiesResult> getAllCapabilities(GoogleApiClient client, int nodeFilter) {
        return new CompletedPendingResult<GetAllCapabilitiesResult>(new GetAllCapabilitiesResult(Status.RESULT_SUCCESS, layer.getAllCapabilities(nodeFilter)),
                s -> new GetAllCapabilitiesResult(s, Collections.<String, CapabilityInfo>emptyMap()));
    }

    @Override
    public PendingResult<AddLocalCapabilityResult> addLocalCapability(GoogleApiClient client, String capability) {
        return new CompletedPendingResult<AddLocalCapabilityResult>(new AddLocalCapabilityResult(layer.addLocalCapability(capability)),
                AddLocalCapabilityResult::new);
    }

    @Override
    public PendingResult<RemoveLocalCapabilityResult> removeLocalCapability(GoogleApiClient client, String capability) {
        return new CompletedPendingResult<RemoveLocalCapabilityResult>(new RemoveLocalCapabilityResult(layer.removeLocalCapability(capability)),
                RemoveLocalCapabilityResult::new);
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
