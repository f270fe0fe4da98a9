/*
 * Reads boolean flags from Gservices, falling back to the caller's default. After the first
 * SecurityException the failure is remembered, and every later read returns the default without
 * querying.
 */
package com.google.android.libraries.performance.primes.flags;

import android.content.Context;

import com.google.android.gsf.Gservices;
import android.util.Log;

public final class GservicesWrapper {
    /**
     * volatile so that a failure recorded on one thread also stops reads on other threads.
     */
    private volatile boolean gservicesFailure;

    public final boolean readBoolean(Context context, String str, boolean z) {
        if (!this.gservicesFailure) {
            try {
                z = Gservices.getBoolean(context.getContentResolver(), str, z);
            } catch (SecurityException e) {
                this.gservicesFailure = true;
                Log.w("GservicesWrapper", "Failed to read GServices.", e);
            }
        }
        return z;
    }
}
