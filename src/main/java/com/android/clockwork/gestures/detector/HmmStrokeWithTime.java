package com.android.clockwork.gestures.detector;

import android.text.TextUtils;

import com.android.clockwork.gestures.detector.hmm.HmmObservation;

import java.util.Map;

/**
 * An extension of {@link StrokeWithTime} for HMM features that decomposes {@link Stroke} into separate
 * HMM observations.
 */
public final class HmmStrokeWithTime extends StrokeWithTime {

    /**
     * Create from existing stroke and time.
     */
    public HmmStrokeWithTime(Stroke existingStroke, long existingStartTimeMs, long existingEndTimeMs) {
        super(existingStroke, existingStartTimeMs, existingEndTimeMs);
    }

    @Override
    public final String getFeatureValuesLine() {

        // The frame count is the feature count divided by the number of prefixes, with any
        // remainder dropped. A missing key throws when the value is converted to a string.
        Map features = mStroke.getStrokeFeature().getFeatures();

        // Prepare output.
        String[] featureValuesPerFrameArray =
                new String[features.size() / HmmObservation.HMM_FEATURE_PREFIXES.length];

        // Start the line with the start and end time.
        String[] featureValuesPerFrame = new String[3 + HmmObservation.HMM_FEATURE_PREFIXES.length];
        // One row array is reused across frames, and it is joined into a string before the next
        // frame overwrites it. For 2 frames the output is "start,end,0,...;start,end,1,...".
        for (int frame = 0; frame < features.size() / HmmObservation.HMM_FEATURE_PREFIXES.length; ++frame) {
            featureValuesPerFrame[0] = Long.toString(getStartTimeMs());
            featureValuesPerFrame[1] = Long.toString(getEndTimeMs());
            featureValuesPerFrame[2] = Integer.toString(frame);

            // Add the feature values of this frame.
            for (int j = 0, i = 3; j < HmmObservation.HMM_FEATURE_PREFIXES.length; ++j, ++i) {
                String featureKey = HmmObservation.HMM_FEATURE_PREFIXES[j] + frame;
                featureValuesPerFrame[i] = ((Float)features.get(featureKey)).toString();
            }
            // Convert row to a comma-separated string.
            featureValuesPerFrameArray[frame] = TextUtils.join(",", featureValuesPerFrame);
        }

        return TextUtils.join(";", featureValuesPerFrameArray);
    }

    /**
     * The columns match the per-frame rows of getFeatureValuesLine: times, frame index, then one
     * column per prefix.
     */
    @Override
    public String getFeatureKeysLine() {

        // Construct the first line consisting of keys.
        String[] keys = new String[3 + HmmObservation.HMM_FEATURE_PREFIXES.length];
        keys[0] = "startTimeMs";
        keys[1] = "endTimeMs";
        keys[2] = "frame";
        // Add feature key prefixes.
        for (int i = 3; i < HmmObservation.HMM_FEATURE_PREFIXES.length+3; ++i) {
            keys[i] = HmmObservation.HMM_FEATURE_PREFIXES[i-3];
        }

        // Join into a comma-separated string.
        return TextUtils.join(",", keys);
    }
}
