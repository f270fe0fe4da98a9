package com.google.android.clockwork.home;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.process.AbstractProcessProvider;

/**
 * Process provider that initializes the ephemeral process.
 */
public final class EphemeralProcessProvider extends AbstractProcessProvider {
    public static boolean sInitialized;

    @Override
    public final void initialize() {
        // Only initialize once per process.
        if (!sInitialized) {
            // The flag is set before init runs, so later calls in this process do nothing, even if
            // init threw.
            sInitialized = true;
            Context context = getContext();
            EphemeralProcessInitializer initializer = new EphemeralProcessInitializer();
            CwStrictMode.init(); // Enable StrictMode asap for the current process.
            // The static flag is per process and per class loader. A new process initializes
            // again.
            initializer.init(context, false);
        }
    }
}
