package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call on the wearable client, chosen by kind. Kind 6: asks the wearable service for the
 * system logging consent (sent by ConsentFetcher).
 */
public final class GmsRemoteCall implements RemoteCall {
    private final int kind;

    public GmsRemoteCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        switch (this.kind) {
            case 6:
                // The consent is kept by the wearable service of Play services, which these
                // machines lack (the data layer is kept on the watch side), so the call is
                // answered as not connected and the task fails with that status.
                ((TaskCompletionSource) completionSource).setException(
                        new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
                return;
            default:
                throw new IllegalStateException("Unknown GmsRemoteCall kind " + this.kind);
        }
    }
}
