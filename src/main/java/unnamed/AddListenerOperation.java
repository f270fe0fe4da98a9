/*
 * Registers a listener with the Wearable client's listener registry when the request runs. execute
 * passes the registry the client, this operation and the stored registration. createResult returns
 * the given Status unchanged, since a Status is itself a Result.
 */
package unnamed;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;

public final class AddListenerOperation extends StatusRequestBase {
    final ListenerRegistration listener;

    public AddListenerOperation(GoogleApiClient apiClient, ListenerRegistration listenerRegistration) {
        super(apiClient);
        this.listener = listenerRegistration;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        // The base class passes in the connected client, and this cast requires it to be the
        // Wearable client implementation.
        WearableClientImpl wearableClient = (WearableClientImpl) clientContext;
        ListenerRegistration listenerRegistration = this.listener;
        wearableClient.listenerRegistry.register(wearableClient, this, listenerRegistration);
    }

    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}
