/*
 * Base for bound API services. Each bind increments the subclass's onBind counter and times the
 * creation of a fresh Binder from newApiController. The time is recorded under the service name
 * with an -on-bind suffix. Subclasses supply the name, counter, Primes instance, logger and
 * controller factory.
 */
package com.google.android.clockwork.wcs.service.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;

public abstract class BaseApiService extends Service {
    private static final NoPiiString PRIMES_ON_BIND_TIMER_SUFFIX = NoPiiString.fromConstant("-on-bind");

    protected abstract NoPiiString getApiServiceName();

    protected abstract WcsCounter getOnBindCounter();

    protected abstract Primes getPrimes();

    protected abstract DefaultWcsLogger getWcsLogger();

    protected abstract Binder newApiController();

    public final IBinder onBind(Intent intent) {
        // The timer starts before the counter increment, so the recorded time covers both the
        // increment and the controller creation.
        TimerEvent startTimer = getPrimes().startTimer();
        getWcsLogger().incrementCounter(getOnBindCounter());
        // Each bind gets a new controller instance from the subclass.
        Binder newApiController = newApiController();
        getPrimes().stopTimer(startTimer, NoPiiString.concat(getApiServiceName(), PRIMES_ON_BIND_TIMER_SUFFIX));
        return newApiController;
    }
}
