/*
 * Supplies the creator that a LazyContextSupplier calls to obtain a gaze detector, returning
 * whatever GazeDetector.getInstance gives for the passed context.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class GazeDetectorInstanceCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        return GazeDetector.getInstance(context);
    }
}
