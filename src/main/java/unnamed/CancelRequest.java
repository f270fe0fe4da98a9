package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.TaskUtils$VoidTaskResultHolder;

/**
 * A connection-configuration call on the wearable client, chosen by kind. Kind 10: cancels the
 * phone-switching migration of the given configuration on the wearable client (sent by
 * PhoneSwitchingObserver).
 */
public final class CancelRequest implements RemoteCall {
    private final int kind;
    public final ConnectionConfiguration config;

    public CancelRequest(ConnectionConfiguration config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        switch (this.kind) {
            case 10: {
                TaskUtils$VoidTaskResultHolder resultHolder = new TaskUtils$VoidTaskResultHolder((TaskCompletionSource) completionSource);
                // The cancel is the phone link's business: the data layer is kept on the watch side
                // and no phone is connected, so the call is answered as not connected and the task
                // fails with that status.
                resultHolder.setResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
                return;
            }
            default:
                throw new IllegalStateException("Unknown CancelRequest kind " + this.kind);
        }
    }
}
