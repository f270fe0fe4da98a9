/*
 * Exposes one static LazyContextSupplier, labelled "GazeDetector", whose instances come from
 * GazeDetectorInstanceCreator.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Provides gaze detector instances
 */
public final class GazeDetectorProvider {

    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new GazeDetectorInstanceCreator(), "GazeDetector");
}
