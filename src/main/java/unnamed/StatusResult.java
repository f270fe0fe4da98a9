package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

/**
 * Minimal Result that only carries the Status it was built with.
 */
public final class StatusResult implements Result {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
