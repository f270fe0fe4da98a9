/*
 * Sets up process-wide services when the application starts. init must run first: it stores the
 * context, registers this object with the lifecycle callbacks and initializes WearableHost.
 * onApplicationCreated later reads that stored context to start Primes monitoring with a Clearcut
 * transmitter, install a LeakCanary proxy that watches activities, and turn on strict mode. The
 * memory and terminate callbacks do nothing.
 */
package com.google.android.clockwork.home;

import android.app.Application;
import android.content.Context;
import android.os.Trace;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryProxies;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryProxy;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter;
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter$1;
import com.google.android.clockwork.common.syshealthlogging.PrimesLogging$PrimesLoggingConfiguration;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.PrimesApiProvider;
import com.google.android.libraries.performance.primes.PrimesConfigurations;
import com.google.android.libraries.performance.primes.PrimesConfigurationsProvider;
import com.google.android.libraries.stitch.util.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public class BaseProcessInitializer implements ApplicationLifecycleCallbacks {
    /**
     * Set only by init; onApplicationCreated reads it for feature flags and executors, so it is
     * null there if init has not run.
     */
    public Context mContext;

    protected final void init(Context context, boolean isHomeProcess) {
        this.mContext = context;
        ApplicationLifecycleCallbacks.INSTANCE.init(this);
        // The begin/end pair marks WearableHost initialization as a named section in system
        // traces; isHomeProcess is passed straight through.
        Trace.beginSection("WearableHost.initialize()");
        WearableHost.initializeInner(context, isHomeProcess, false);
        Trace.endSection();
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory$514IILG_0() {
    }

    @Override
    public void onApplicationCreated(Application app) {
        FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(this.mContext);
        CommonFeatureFlags commonFeatureFlags = CommonFeatureFlags.INSTANCE.get(app);
        ListeningExecutorService listeningExecutorService =
                ((IExecutors) Executors.INSTANCE.get(this.mContext)).getBackgroundExecutor();
        PrimesLogging$PrimesLoggingConfiguration primesLogging$PrimesLoggingConfiguration =
                PrimesLogging$PrimesLoggingConfiguration.HOME;
        // The result is not used; the Clearcut transmitter is always created.
        commonFeatureFlags.isPrimesToastInsteadOfClearcutEnabled();
        PrimesClearcutTransmitter primesClearcutTransmitter =
                new PrimesClearcutTransmitter(app, listeningExecutorService);
        // The atomic compare-and-set lets asynchronous initialization start once per transmitter,
        // and a second start throws. The transmitter here was just created, so the flag is still
        // false.
        if (!primesClearcutTransmitter.mAsyncInitializeCalled.compareAndSet(false, true)) {
            throw new IllegalStateException("Already initialized");
        }
        // The transmitter's setup runs on the shared background executor, not on the thread
        // delivering application creation.
        primesClearcutTransmitter.mBackgroundExecutor.execute(
                new PrimesClearcutTransmitter$1(primesClearcutTransmitter, "PrimesClearcutInit"));
        // Every Primes config comes from the HOME logging configuration.
        PrimesConfigurations.Builder builder = new PrimesConfigurations.Builder();
        builder.setMemoryEnabled(primesLogging$PrimesLoggingConfiguration.memoryConfigs().get());
        builder.setTimerEnabled(primesLogging$PrimesLoggingConfiguration.timerConfigs().get());
        builder.setCrashEnabled(primesLogging$PrimesLoggingConfiguration.crashConfigs().get());
        builder.setJankEnabled(primesLogging$PrimesLoggingConfiguration.jankConfigs().get());
        PrimesConfigurations configurations = builder.build();
        Preconditions.checkNotNull(primesClearcutTransmitter);
        // The provider hands Primes the same prebuilt configurations object on every request.
        PrimesConfigurationsProvider configurationsProvider = () -> configurations;
        // Memory and crash monitoring start right after initialization; timer and jank settings
        // are only set in the configurations.
        Primes primes = Primes.initialize(new PrimesApiProvider(app, configurationsProvider));
        primes.primesApi.startMemoryMonitor();
        primes.primesApi.startCrashMonitor();
        // The proxy returned depends on the LeakCanary feature flag, and analysis is enabled on it
        // either way.
        CwLeakCanaryProxy cwLeakCanaryProxy = CwLeakCanaryProxies.getInstance(app, featureFlags.isLeakCanaryEnabled());
        cwLeakCanaryProxy.setAnalysisEnabled();
        InitializableSupplier supplier = CwLeakCanaryProxy.INSTANCE;
        // The null check comes before the lock, so a null proxy throws instead of leaving the
        // supplier unset.
        com.google.common.base.Preconditions.checkNotNull(cwLeakCanaryProxy, "Cannot initialize with a null value");
        // Only the first proxy set is kept.
        synchronized (supplier.mLock) {
            if (supplier.mValue == null) {
                supplier.mValue = cwLeakCanaryProxy;
            }
        }
        ((CwLeakCanaryProxy) CwLeakCanaryProxy.INSTANCE.get(app))
                .watchAllActivities();
        // Strict mode is enabled last, after all monitoring has been set up.
        CwStrictMode.ensureStrictModeEnabled();
    }

    @Override
    public void onApplicationTerminated() {
    }
}
