package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.IOException;

public final class StatusException extends IOException {
    public final int statusCode;

    public StatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * Copies the code and message from the result's Status. The result must be a StatusResult, or
     * the cast fails.
     */
    public static StatusException fromResult(ApiResult gmsApiResult) {
        Status status = ((StatusResult) gmsApiResult).status;
        return new StatusException(status.getStatusCode(), status.getStatusMessage());
    }
}
