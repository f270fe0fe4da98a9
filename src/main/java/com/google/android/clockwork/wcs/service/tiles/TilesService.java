package com.google.android.clockwork.wcs.service.tiles;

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
 * Exposes the Tiles API stub as the binder and counts TILES_API_ON_BIND when a client binds.
 */
public class TilesService extends Hilt_TilesService {
    /** Set by injection (the Hilt base's onCreate) before use. */
    public Lazy tilesApiStub;
    public Lazy wcsLogger;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("TilesService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.TILES_API_ON_BIND;
    }

    @Override
    protected final Primes getPrimes() {
        // The injection base hands over no Primes; the process-wide instance serves.
        return Primes.get();
    }

    @Override
    protected final DefaultWcsLogger getWcsLogger() {
        return (DefaultWcsLogger) wcsLogger.get();
    }

    @Override
    protected final Binder newApiController() {
        return (TilesApiStub) tilesApiStub.get();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Dumpables.dumpDumpable(writer, args, "TilesService", (Dumpable) tilesApiStub.get());
    }
}
