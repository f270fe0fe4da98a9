/*
 * Sets up process-wide services when the application is created. init stores the context and
 * passes this object to ApplicationLifecycleCallbacks.INSTANCE. onApplicationCreated then reads
 * feature flags from that context. It publishes a CwLeakCanaryProxy into a shared first-set-wins
 * supplier and watches all activities. It installs AnalyticsInjector only when a flag allows it,
 * and finally ensures strict mode is on. init must run before onApplicationCreated, because the
 * flags are read from the stored field. The termination and trim-memory callbacks do nothing here.
 */
package com.google.android.clockwork.home.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryProxy;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.home.logging.visualelement.CwVisualElements$1;
import com.google.android.libraries.social.analytics.aosp.AnalyticsInjector;
import com.google.android.libraries.social.analytics.impl.EventHandler;
import com.google.android.libraries.social.analytics.impl.SingletonAnalyticsLoggerProvider;
import com.google.common.collect.ImmutableSet;

import com.google.common.base.Preconditions;

public class BaseProcessInitializer implements ApplicationLifecycleCallbacks {
    /**
     * Public and mutable; it is null until init assigns it.
     */
    public Context context;

    /**
     * The context is set before this object is registered, because onApplicationCreated reads
     * flags from it.
     */
    protected final void init(Context context, boolean isHomeProcess) {
        this.context = context;
        ApplicationLifecycleCallbacks.INSTANCE.init(this);
        WearableHost.initializeInner(context, isHomeProcess, false);
    }

    @Override // com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks
    public void onApplicationCreated(Application application) {
        // Reads the context stored by init, not the application argument.
        FeatureFlags features = FeatureFlags.INSTANCE.get(this.context);
        CwLeakCanaryProxy leakCanary = CalendarFilter.getInstance(application, features.isLeakCanaryEnabled());
        leakCanary.setAnalysisEnabled();
        InitializableSupplier supplier = CwLeakCanaryProxy.INSTANCE;
        // Preconditions throws NullPointerException with this message, so a null value never
        // reaches the shared supplier.
        Preconditions.checkNotNull(leakCanary, "Cannot initialize with a null value");
        // Only the first initialization wins.
        synchronized (supplier.mLock) {
            // Testing and storing under the lock keeps any writer that takes the same lock from
            // slipping in between the null check and the assignment. A proxy built here is simply
            // dropped if one is already set, and the get call below then returns the earlier one.
            if (supplier.mValue == null) {
                supplier.mValue = leakCanary;
            }
        }
        ((CwLeakCanaryProxy) CwLeakCanaryProxy.INSTANCE.get(application))
                .watchAllActivities();
        // Without this flag, no analytics logger is installed by this method.
        if (features.isVeLoggingEnabled()) {
            if (Log.isLoggable("CwVisualElements", Log.DEBUG)) {
                Log.d("CwVisualElements", "Installing AnalyticsInjector");
            }
            // An EventHandler over the CwEventLogger for the application context goes into a
            // one-element set. That set is wrapped in CwVisualElements$1 and then in a singleton
            // logger provider.
            AnalyticsInjector.init(application, new SingletonAnalyticsLoggerProvider(new CwVisualElements$1(ImmutableSet.of(new EventHandler(CwEventLogger.getInstance(application.getApplicationContext()))))));
        }
        // Runs after all setup above, whichever branch the flag took.
        CwStrictMode.ensureStrictModeEnabled();
    }

    @Override // com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks
    public void onApplicationTerminated() {
    }

    @Override // com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks
    public void onTrimMemory$514IILG_0() {
    }

    /**
     * Final, unlike the two callbacks above, so subclasses can override those but cannot add
     * low-memory handling here.
     */
    @Override // com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks
    public final void onLowMemory() {
    }
}
