package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

/**
 * count is stored as given, e.g. -1 from a failed send. variant does not change what getStatus() returns.
 */
public class StatusResult2 implements Result {
    private final int variant;
    public final Status status;
    public final int count;

    public StatusResult2(Status status, int count, int i) {
        this.variant = i;
        this.status = status;
        this.count = count;
    }

    @Override
    public final Status getStatus() {
        switch (this.variant) {
            case 0:
                return this.status;
            default:
                return this.status;
        }
    }
}
