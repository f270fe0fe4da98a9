/*
 * Binds clients to the watch face editing API object and overrides its Hilt base's hooks with a
 * fixed metric name, the editing bind counter, and the injected Primes and logger. All three
 * injected fields are Lazy, so each object is created on first use and the same instance is
 * returned afterwards. Here dump is public, and it writes only the API stub, cast to Dumpable.
 */
package com.google.android.clockwork.wcs.service.watchface;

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

/**
 * A service for interacting with the watch face editor.
 */
public class WcsWatchFaceEditingService extends Hilt_WcsWatchFaceEditingService {
    /**
     * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
     * these.
     */
    public Lazy wcsWatchFaceEditingApiStub;
    public Lazy wcsLogger;
    public Lazy primes;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("WcsWatchFaceEditingService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.WCS_WATCH_FACE_EDITING_API_ON_BIND;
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
        // The stub returned as the binder is the same object that dump writes, since both read
        // wcsWatchFaceEditingApiStub.
        return (WcsWatchFaceEditingApiStub) wcsWatchFaceEditingApiStub.get();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Dumpables.dumpDumpable(writer, args, "WcsWatchFaceEditingService", (Dumpable) wcsWatchFaceEditingApiStub.get());
    }
}
