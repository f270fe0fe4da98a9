/*
 * Creates the GazeDetector for GazeDetectorProvider's lazy supplier by passing the supplied
 * context to GazeDetector.getInstance.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/** Creates the GazeDetector instance for {@link GazeDetectorProvider}. */
final class GazeDetectorProvider$1 implements LazyContextSupplier$InstanceCreator {
        @Override
        public final Object createNewInstance(Context context) {
            return GazeDetector.getInstance(context);
        }
    }
