/*
 * Immutable tracing settings with one shared DEFAULT instance. The static block fills a builder
 * with a sampling value of 0.5 and a buffer size of 1000, then copies both values into DEFAULT.
 */
package com.google.android.libraries.performance.primes;

public final class PrimesExperimentalTraceConfigurations {
    public static final PrimesExperimentalTraceConfigurations DEFAULT;

    public final boolean isEnabled;
    public final int maxTracingBufferSize;
    public final float samplingPropability;

    static {
        PrimesExperimentalTraceConfigurations$Builder builder = new PrimesExperimentalTraceConfigurations$Builder();
        builder.samplingPropability = 0.5f;
        builder.maxTracingBufferSize = 1000;
        DEFAULT = new PrimesExperimentalTraceConfigurations(builder.samplingPropability, builder.maxTracingBufferSize);
    }

    private PrimesExperimentalTraceConfigurations(float samplingPropability, int maxTracingBufferSize) {
        // Every instance gets false here, DEFAULT included, because no constructor argument sets
        // this field.
        this.isEnabled = false;
        this.samplingPropability = samplingPropability;
        this.maxTracingBufferSize = maxTracingBufferSize;
    }
}
