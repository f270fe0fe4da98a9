/*
 * Wraps an existing Status in a PendingResult whose result is already set when it is returned.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class PendingResults {
    public static PendingResult immediatePendingResult(Status status) {
        // A null status fails here, before any pending result is built.
        Preconditions.checkNotNull(status, "Result must not be null");
        // Tied to the main looper.
        StatusPendingResult pendingResult = new StatusPendingResult(Looper.getMainLooper());
        pendingResult.setResult(status);
        return pendingResult;
    }
}
