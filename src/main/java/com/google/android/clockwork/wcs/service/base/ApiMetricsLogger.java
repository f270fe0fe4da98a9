/*
 * Wraps one API call in metrics: it logs a verbose line, bumps a counter, opens a systrace section
 * and starts a Primes timer. It then closes the section and records the timer, even when the call
 * throws. The two log overloads do the same work, one for calls that return a result and one for
 * Runnables. Both loggers are dagger Lazy values, so neither is created before the first logged
 * call.
 */
package com.google.android.clockwork.wcs.service.base;

import android.os.Trace;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;

import dagger.Lazy;

public final class ApiMetricsLogger {
    /**
     * First part of every timer name; createTimerName joins it with the service and method names.
     */
    private static final NoPiiString PRIMES_PREFIX = NoPiiString.fromConstant("Wcs");
    private final Lazy primes;
    private final Lazy wcsLogger;

    public ApiMetricsLogger(Lazy wcsLogger, Lazy primes) {
        this.wcsLogger = wcsLogger;
        this.primes = primes;
    }

    public final <T> T log(Functions$Supplier<T> supplier,
                            WcsCounter counter,
                            String serviceName,
                            String methodName) {
        int length = serviceName.length();
        int length2 = methodName.length();
        // The extra 19 is the length of the fixed text: "[" is 1 and "] calling method: " is 18,
        // so the buffer never has to grow.
        StringBuilder sb = new StringBuilder(length + 19 + length2);
        sb.append("[");
        sb.append(serviceName);
        sb.append("] calling method: ");
        sb.append(methodName);
        LogUtil.logV("ApiMetricsLogger", sb.toString());
        ((DefaultWcsLogger) wcsLogger.get()).incrementCounter(counter);
        TimerEvent startTimer = ((Primes) primes.get()).startTimer();
        int length3 = serviceName.length();
        int length4 = methodName.length();
        // The extra 8 covers "WcsApi." (7) and "#" (1); for example, service Foo and method bar
        // give the section WcsApi.Foo#bar.
        StringBuilder sb2 = new StringBuilder(length3 + 8 + length4);
        sb2.append("WcsApi.");
        sb2.append(serviceName);
        sb2.append("#");
        sb2.append(methodName);
        // Trace sections pair up per thread, so the endSection in finally must run on this same
        // thread, which holds because the supplier runs inline.
        Trace.beginSection(sb2.toString());
        try {
            T obj = supplier.get();
            return obj;
        } finally {
            Trace.endSection();
            ((Primes) primes.get()).stopTimer(startTimer, createTimerName(serviceName, methodName));
        }
    }

    /**
     * Same steps as the Supplier overload, for calls that return nothing.
     */
    public final void log(Runnable r, WcsCounter counter, String serviceName, String methodName) {
        int length = serviceName.length();
        int length2 = methodName.length();
        StringBuilder sb = new StringBuilder(length + 19 + length2);
        sb.append("[");
        sb.append(serviceName);
        sb.append("] calling method: ");
        sb.append(methodName);
        LogUtil.logV("ApiMetricsLogger", sb.toString());
        ((DefaultWcsLogger) wcsLogger.get()).incrementCounter(counter);
        TimerEvent startTimer = ((Primes) primes.get()).startTimer();
        int length3 = serviceName.length();
        int length4 = methodName.length();
        StringBuilder sb2 = new StringBuilder(length3 + 8 + length4);
        sb2.append("WcsApi.");
        sb2.append(serviceName);
        sb2.append("#");
        sb2.append(methodName);
        // The section stays open only while the Runnable runs and is closed in finally.
        Trace.beginSection(sb2.toString());
        try {
            r.run();
        } finally {
            Trace.endSection();
            ((Primes) primes.get()).stopTimer(startTimer, createTimerName(serviceName, methodName));
        }
    }

    /**
     * Builds the Primes timer name from the Wcs prefix, the service name and the method name, in
     * that order.
     */
    private static NoPiiString createTimerName(String serviceName, String methodName) {
        return NoPiiString.concat(PRIMES_PREFIX, NoPiiString.fromConstant(serviceName), NoPiiString.fromConstant(methodName));
    }
}
