/*
 * Adapts a GMS Status to the GcoreResult interface by forwarding success, message, text, equality
 * and hash to the wrapped Status.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

/**
 * Implementation of {@link GcoreResult} that wraps a {@link Status}.
 */
public final class GcoreStatusImpl implements GcoreResult {
    private final Status status;
    /**
     * Converts any Result by taking its getStatus value and wrapping it in a new instance.
     */
    private static final ResultWrapper STATUS_RESULT_WRAPPER = result -> new GcoreStatusImpl(result.getStatus());

    public GcoreStatusImpl(Status status) {
        this.status = status;
    }

    public final boolean isSuccess() {
        return this.status.isSuccess();
    }

    public final String getStatusMessage() {
        return this.status.getStatusMessage();
    }

    public final String toString() {
        return this.status.toString();
    }

    /**
     * Two instances are equal when their Status values are equal, which matches hashCode using the
     * Status hash. Any other type, or null, gives false.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof GcoreStatusImpl) {
            return this.status.equals(((GcoreStatusImpl) obj).status);
        }
        return false;
    }

    public final int hashCode() {
        return this.status.hashCode();
    }
}
