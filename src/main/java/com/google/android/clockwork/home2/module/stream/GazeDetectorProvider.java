package com.google.android.clockwork.home2.module.stream;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Provides a lazily created, shared instance of GazeDetector. */
public final class GazeDetectorProvider {
    /**
     * Created on the first request that supplies a Context, then reused.
     */
    public static final LazyContextSupplier INSTANCE =
        new LazyContextSupplier(
            new GazeDetectorProvider$1(),
            "GazeDetector");
    }
