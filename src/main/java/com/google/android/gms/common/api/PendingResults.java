package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.internal.zzab;
import com.google.android.gms.internal.zzrw;

public final class PendingResults {
    public static PendingResult immediatePendingResult(Status status) {
        zzab.zzb(status, "Result must not be null");
        // The result object is given the main looper whatever thread calls this, and only then
        // receives the status.
        zzrw pendingResult = new zzrw(Looper.getMainLooper());
        pendingResult.zzc(status);
        return pendingResult;
    }
}
