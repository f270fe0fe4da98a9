/*
 * Runnable that turns the data just sent to one complication slot into an accessibility label for
 * that slot, then asks ComplicationLabelAutoGenerator to rebuild its labels. It does nothing while
 * auto labels are off. The service stub turns them off when the face supplies its own labels, and
 * sendWatchFaceServiceBinder turns them back on for each new face.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.util.Log;

import com.google.android.clockwork.home.complications.ComplicationManager$ComplicationDataSender;

public final class WatchFaceController$ComplicationDataSender$$Lambda$0 implements Runnable {

    private final ComplicationManager$ComplicationDataSender sender;
    private final int complicationId;
    private final ComplicationData data;

    public WatchFaceController$ComplicationDataSender$$Lambda$0(ComplicationManager$ComplicationDataSender complicationDataSender, int complicationId, ComplicationData complicationData) {
        this.sender = complicationDataSender;
        this.complicationId = complicationId;
        this.data = complicationData;
    }

    @Override
    public final void run() {
        ComplicationLabelAutoGenerator autoGenerator = this.sender.controller.autoGenerator;
        if (Log.isLoggable("LabelAutoGenerator", Log.DEBUG)) {
            Log.d("LabelAutoGenerator", new StringBuilder(46).append("onComplicationDataSentToWatchface: ").append(this.complicationId).toString());
        }
        if (autoGenerator.enableAutoAccessibilityLabels) {
            // The label gets INVALID_BOUNDS instead of real slot bounds, and the tap action is
            // copied over from the data.
            ContentDescriptionLabel label = new ContentDescriptionLabel(autoGenerator.context, ComplicationLabelAutoGenerator.INVALID_BOUNDS, this.data);
            label.tapAction = this.data.getTapAction();
            // Keyed by complication id, so newer data for the same slot replaces the older label.
            autoGenerator.complicationDescriptionLabels.put(this.complicationId, label);
            autoGenerator.maybeGenerateComplicationDescriptionLabels();
        }
    }
}
