/*
 * Completes a TileWrapper from the Status of a pending call, and the mode fixed at construction
 * decides how status codes map to outcomes. Mode 0 completes with null. Every other mode completes
 * with a Boolean.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Status;

public final class BooleanCompletionCallback implements BaseImplementation.ResultHolder {
    /**
     * Only 0 selects the null-completing mapping, and any other value falls to the default branch.
     */
    private final int mode;
    final TileWrapper completion;

    public BooleanCompletionCallback(TileWrapper taskCompletionSource, int i) {
        this.mode = i;
        this.completion = taskCompletionSource;
    }

    @Override
    public final void setResult(Object result) {
        switch (this.mode) {
            case 0:
                Status status = (Status) result;
                int i = status.getStatusCode();
                // Codes 0 and 4001 both count as success. For example, code 4001 gives
                // setSuccess(null) rather than an exception.
                if (i == 0 || i == 4001) {
                    this.completion.setSuccess(null);
                    return;
                } else {
                    this.completion.setException(new ApiException(status));
                    return;
                }
            default:
                Status status2 = (Status) result;
                int i2 = status2.getStatusCode();
                // Code 0 completes with true, code 4002 completes with false, and every other code
                // fails with an ApiException that wraps the whole status.
                if (i2 == 0) {
                    this.completion.setSuccess(true);
                    return;
                } else if (i2 == 4002) {
                    this.completion.setSuccess(false);
                    return;
                } else {
                    this.completion.setException(new ApiException(status2));
                    return;
                }
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        throw null;
    }
}
