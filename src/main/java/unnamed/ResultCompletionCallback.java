/*
 * Completes a TileWrapper from a pending call's result, with the mode deciding which result type
 * is expected. Mode 0 expects a ResultHolder and completes with its payload. Any other mode
 * expects a bare Status and completes with null on success.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Status;

public final class ResultCompletionCallback implements BaseImplementation.ResultHolder {
    /**
     * A value of 0 means setResult receives a ResultHolder, and any other value means it receives
     * a Status. If the type does not match the mode, the cast in setResult throws
     * ClassCastException.
     */
    private final int mode;
    final TileWrapper completion;

    public ResultCompletionCallback(TileWrapper taskCompletionSource, int i) {
        this.mode = i;
        this.completion = taskCompletionSource;
    }

    @Override
    public final void setResult(Object result) {
        switch (this.mode) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) result;
                Status status = resultHolder.status;
                // When status.isSuccess() is false, the completion fails with the exception toApiException
                // builds from the status.
                if (status.isSuccess()) {
                    this.completion.setSuccess(resultHolder.payload);
                    return;
                } else {
                    this.completion.setException(WearUtils2.toApiException(status));
                    return;
                }
            default:
                Status status2 = (Status) result;
                // Only isSuccess decides here. BooleanCompletionCallback's mode 0, by contrast,
                // also accepts code 4001.
                if (status2.isSuccess()) {
                    this.completion.setSuccess(null);
                    return;
                } else {
                    // Failure goes through the same WearUtils2.toApiException conversion as mode
                    // 0.
                    this.completion.setException(WearUtils2.toApiException(status2));
                    return;
                }
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        throw null;
    }
}
