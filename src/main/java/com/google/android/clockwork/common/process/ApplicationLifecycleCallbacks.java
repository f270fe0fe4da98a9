package com.google.android.clockwork.common.process;

import android.app.Application;

import com.google.android.clockwork.common.suppliers.InitializableSupplier;

/**
 * Wrapper for Application lifecycle callbacks.
 */
public interface ApplicationLifecycleCallbacks {
    public static final InitializableSupplier INSTANCE =
            new InitializableSupplier();

    /** Implementation that ignores every callback. */
    public static final ApplicationLifecycleCallbacks NULL_INSTANCE =
            new ApplicationLifecycleCallbacks() {
                // Every method is empty, so callers can use this instance in place of null without
                // side effects.
                @Override // ApplicationLifecycleCallbacks
                public final void onApplicationCreated(Application application) {}

                @Override // ApplicationLifecycleCallbacks
                public final void onApplicationTerminated() {}

                @Override // ApplicationLifecycleCallbacks
                public final void onLowMemory() {}

                // Implementations of this interface receive no trim level from the platform.
                @Override // ApplicationLifecycleCallbacks
                public final void onTrimMemory$514IILG_0() {}
            };

    /** Callback that is run after the application instance has been created. */
    void onApplicationCreated(Application application);

    /** Callback that is run when the platform terminates the application. */
    void onApplicationTerminated();

    /** Callback that is run when the platform reports low memory conditions. */
    void onLowMemory();

    /** Callback that is run when the platform asks the application to trim memory. */
    void onTrimMemory$514IILG_0();
}
