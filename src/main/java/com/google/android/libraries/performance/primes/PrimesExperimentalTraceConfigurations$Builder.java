package com.google.android.libraries.performance.primes;

/** Carries the sampling probability and buffer size into PrimesExperimentalTraceConfigurations. */
public final class PrimesExperimentalTraceConfigurations$Builder {
    public int maxTracingBufferSize;
    public float samplingPropability;
}
