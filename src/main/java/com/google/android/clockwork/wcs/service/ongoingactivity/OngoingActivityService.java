/*
 * Publishes the ongoing-activity API object as the binder for clients and overrides its Hilt
 * base's hooks with this service's metric name, bind counter, Primes and logger. Every getter
 * pulls from an injected Lazy and casts the untyped result. The Lazy that supplies the binder is
 * also the only object dumped, so the bound object must be both an OngoingActivityApiImpl and a
 * Dumpable, or newApiController or dump throws ClassCastException.
 */
package com.google.android.clockwork.wcs.service.ongoingactivity;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

import dagger.Lazy;

/** Entry point for Ongoing Activity APIs */
public class OngoingActivityService extends Hilt_OngoingActivityService {
    /**
     * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
     * these.
     */
    public Lazy ongoingActivityApiImpl;
    public Lazy wcsLogger;
    public Lazy primes;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("OngoingActivityService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.ONGOING_ACTIVITY_API_ON_BIND;
    }

    @Override
    protected final Primes getPrimes() {
        return (Primes) primes.get();
    }

    @Override
    protected final DefaultWcsLogger getWcsLogger() {
        return (DefaultWcsLogger) wcsLogger.get();
    }

    @Override
    protected final Binder newApiController() {
        return (OngoingActivityApiImpl) ongoingActivityApiImpl.get();
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Dumpables.dumpDumpable(writer, args, "OngoingActivityService", (Dumpable) ongoingActivityApiImpl.get());
    }
}
