package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.internal.TaskUtils$BooleanTaskResultHolder;
import com.google.android.gms.wearable.internal.WearableClientImpl;

/**
 * Unregister step of a wearable listener, chosen by kind. Kind 9: removes the connection setup
 * helper's connection-state listener (the key it was registered by) and completes the task with a
 * boolean result.
 */
public final class UnregisterListenerCall implements RemoteCall {
    private final int kind;
    public final Object listener;

    public UnregisterListenerCall(WearableHelper listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        switch (this.kind) {
            case 9: {
                WearableClientImpl wearableClientImpl = (WearableClientImpl) client;
                TaskUtils$BooleanTaskResultHolder resultHolder = new TaskUtils$BooleanTaskResultHolder((TaskCompletionSource) completionSource);
                wearableClientImpl.connectionStateListenerManager.remove(wearableClientImpl, resultHolder, this.listener);
                return;
            }
            default:
                throw new IllegalStateException("Unknown UnregisterListenerCall kind " + this.kind);
        }
    }
}
