/*
 * Exposes the notification API object as this service's binder and overrides its Hilt base's hooks
 * with a fixed metric name, a bind counter, and the injected Primes and logger instances. Each
 * getter resolves its injected Lazy when called and casts the untyped result. A binding of the
 * wrong type therefore fails with ClassCastException at that call, not during injection.
 */
package com.google.android.clockwork.wcs.service.notification;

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
import javax.inject.Provider;

/** Entry point for notification APIs */
public class NotificationService extends Hilt_NotificationService {
    /**
     * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
     * these.
     */
    public Lazy notificationApiStub;
    public Lazy wcsLogger;
    public Lazy primes;
    /**
     * Unlike the Lazy fields, this Provider is asked again on every dump, so the dump writes
     * whatever its binding returns at that moment.
     */
    public Provider notificationDumpables;

    @Override
    protected final NoPiiString getApiServiceName() {
        return NoPiiString.fromConstant("NotificationService");
    }

    @Override
    protected final WcsCounter getOnBindCounter() {
        return WcsCounter.NOTIFICATION_API_ON_BIND;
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
        return (NotificationApiStub) notificationApiStub.get();
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Dumpables.dumpDumpable(writer, args, "NotificationService", (Dumpable) notificationApiStub.get());
        Dumpables.dumpDumpable(writer, args, "NotificationService", (Dumpable) notificationDumpables.get());
    }
}
