/*
 * Serves the watch face picker API object as its binder and overrides its Hilt base's hooks with a
 * fixed metric name, its bind counter, and the injected Primes and logger. The class is final, so
 * these hooks cannot be overridden further. Its dump writes two sections: first the API stub under
 * the service's own name, then the companion sync manager under its own label.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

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

/** Entry point for watch face picker APIs */
public final class WatchFacePickerService extends Hilt_WatchFacePickerService {
    /**
     * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
     * these.
     */
    public Lazy watchFaceApiStub;
    public Lazy wcsLogger;
    public Lazy primes;
    /**
     * Read only by dump in this class; the cast there requires the bound object to be a Dumpable.
     */
    public Lazy companionSyncManager;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("WatchFacePickerService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.WATCH_FACE_API_ON_BIND;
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
        return (WatchFacePickerApiStub) watchFaceApiStub.get();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Dumpables.dumpDumpable(writer, args, "WatchFacePickerService", (Dumpable) watchFaceApiStub.get());
        Dumpables.dumpDumpable(writer, args, "CompanionFavoritesSyncManager", (Dumpable) companionSyncManager.get());
    }
}
