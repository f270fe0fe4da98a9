/*
 * Holds two NoPiiString event names for Clearcut flushes, one for the asynchronous path and one
 * for the synchronous path.
 */
package com.google.android.clockwork.wcs.util.metric.primes;

import com.google.android.libraries.performance.primes.NoPiiString;

public final class PrimesEvents {
    public static final NoPiiString WCS_CLEARCUT_FLUSH_ASYNC = NoPiiString.fromConstant("WcsClearcutFlushAsync");

    public static final NoPiiString WCS_CLEARCUT_FLUSH_SYNC = NoPiiString.fromConstant("WcsClearcutFlushSync");
}
