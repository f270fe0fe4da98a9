package unnamed;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.TaskUtils$VoidTaskResultHolder;
import com.google.android.gms.wearable.internal.WearableClientImpl;
import com.google.android.gms.wearable.internal.WearableListenerStubImpl;

/**
 * Register step of a wearable listener, chosen by kind. Kind 3: the connection setup helper's
 * connection-state listener; the holder is wrapped in a listener stub limited by the intent filters
 * and added to the client's connection-state manager, keyed by the helper.
 */
public final class RegisterListenerCall implements RemoteCall {
    private final int kind;
    public final Object listener;
    public final ListenerHolder listenerHolder;
    public final IntentFilter[] intentFilters;

    public RegisterListenerCall(WearableHelper listener, ListenerHolder listenerHolder, IntentFilter[] intentFilters, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.listenerHolder = listenerHolder;
        this.intentFilters = intentFilters;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        switch (this.kind) {
            case 3: {
                WearableClientImpl wearableClientImpl = (WearableClientImpl) client;
                TaskUtils$VoidTaskResultHolder resultHolder = new TaskUtils$VoidTaskResultHolder((TaskCompletionSource) completionSource);
                WearableListenerStubImpl listenerStub = new WearableListenerStubImpl(this.intentFilters, null);
                listenerStub.connectionStateListener = this.listenerHolder;
                wearableClientImpl.connectionStateListenerManager.add(wearableClientImpl, resultHolder, this.listener, listenerStub);
                return;
            }
            default:
                throw new IllegalStateException("Unknown RegisterListenerCall kind " + this.kind);
        }
    }
}
