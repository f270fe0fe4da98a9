/*
 * Runnable that applies accessibility labels the watch face supplies itself. It first switches
 * automatic generation off and clears the generated labels, so complication data no longer
 * produces labels for this face. The supplied labels are then emitted only if the stub is still
 * enabled.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.Counter;

public final class WatchFaceController$WatchFaceServiceStub$$Lambda$2 implements Runnable {

    private final WatchFaceController$WatchFaceServiceStub stub;
    private final ContentDescriptionLabel[] labels;

    public WatchFaceController$WatchFaceServiceStub$$Lambda$2(WatchFaceController$WatchFaceServiceStub stub, ContentDescriptionLabel[] contentDescriptionLabels) {
        this.stub = stub;
        this.labels = contentDescriptionLabels;
    }

    @Override
    public final void run() {
        ComplicationLabelAutoGenerator autoGenerator = this.stub.this$0.autoGenerator;
        if (autoGenerator != null) {
            autoGenerator.enableAutoAccessibilityLabels = false;
            autoGenerator.complicationDescriptionLabels.clear();
        }
        if (this.stub.isEnabled) {
            this.stub.this$0.setContentDescriptionLabels(this.labels);
        } else {
            Log.w("WatchFaceController", "Trying to setContentDescriptionLabels on a disabled WatchFaceService");
        }
        // The counter is incremented even when the stub is disabled and the labels are dropped.
        this.stub.this$0.cwEventLogger.incrementCounter(Counter.WEAR_HOME_COMPLICATION_A11Y_LABELS);
    }
}
