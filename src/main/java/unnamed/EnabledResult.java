/*
 * Pairs a Status with one boolean answer. SimpleRequest's failure path returns one with the flag
 * set to false.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public final class EnabledResult implements Result {
    public final Status status;
    public final boolean enabled;

    public EnabledResult(Status status, boolean b) {
        this.status = status;
        this.enabled = b;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
