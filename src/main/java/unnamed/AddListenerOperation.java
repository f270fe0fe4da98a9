package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Registration goes to the client's listenerRegistry, and this operation is passed in so the
 * registry can complete it.
 */
public final class AddListenerOperation extends StatusRequestBase {
    final ListenerRegistration listener;

    public AddListenerOperation(ApiClient apiClient, ListenerRegistration listenerRegistration) {
        super(apiClient);
        this.listener = listenerRegistration;
    }

    @Override
    protected final void doExecute(ClientContext clientContext) {
        WearableClient wearableClient = (WearableClient) clientContext;
        ListenerRegistration listenerRegistration = this.listener;
        wearableClient.listenerRegistry.register(wearableClient, this, listenerRegistration);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        // The status itself serves as the failed result.
        return status;
    }
}
