/*
 * Removes one capability listener from the client's capability listener manager. This request is
 * passed along as the result holder, and its outcome is a plain Status.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityApi;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;

public final class PendingListenerRequest extends StatusRequestBase {
    private CapabilityApi.CapabilityListener listener;

    public PendingListenerRequest(GoogleApiClient apiClient, CapabilityApi.CapabilityListener capabilityListener) {
        super(apiClient);
        this.listener = capabilityListener;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        WearableClientImpl client = (WearableClientImpl) clientContext;
        client.capabilityListenerManager.remove(client, this, this.listener);
        // Dropped after use, and also in createResult, so the request no longer references the
        // listener once it has run or failed.
        this.listener = null;
    }

    @Override
    public final Result createResult(Status status) {
        this.listener = null;
        return status;
    }
}
