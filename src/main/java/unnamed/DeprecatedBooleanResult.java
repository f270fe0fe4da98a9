/*
 * Pairs a Status with one boolean answer. SimpleRequestB's failure path builds one holding false.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

@Deprecated
public final class DeprecatedBooleanResult implements Result {
    public final Status status;
    public final boolean enabled;

    public DeprecatedBooleanResult(Status status, boolean b) {
        this.status = status;
        this.enabled = b;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
