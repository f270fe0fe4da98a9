package com.google.android.clockwork.common.concurrent;

/**
 * The strict mode policy a worker thread is created with (see NamedThreadFactory). The default one
 * adds no checks of its own.
 */
public final class CwStrictMode$Policy {
    public CwStrictMode$Policy() {}
}
