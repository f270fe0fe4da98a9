/*
 * Supplies the companion remote action API to its inherited service base through overrides: a
 * constant service name, this API's bind counter, the Primes and logger instances from their Lazy
 * fields, and the API stub as the Binder to return.
 */
package com.google.android.clockwork.wcs.service.companion;

import android.os.Binder;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

import dagger.Lazy;

/** Service exposing the companion remote action API. */
public final class CompanionRemoteActionService extends Hilt_CompanionRemoteActionService {
    /**
     * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
     * these.
     */
    public Lazy companionRemoteActionApiStub;
    public Lazy wcsLogger;
    public Lazy primes;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("CompanionRemoteActionService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.COMPANION_REMOTE_ACTION_API_ON_BIND;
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
        // The Lazy caches its first result, so every call returns the same stub instance.
        return (CompanionRemoteActionApiStub) companionRemoteActionApiStub.get();
    }
}
