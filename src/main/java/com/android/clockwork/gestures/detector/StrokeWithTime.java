package com.android.clockwork.gestures.detector;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A {@link Stroke} with the start and end times of its interval, written out as comma-separated
 * lines: its features, or in inference mode its label (the time span of the stroke).
 */
public class StrokeWithTime {

    protected final Stroke mStroke;
    private final long mStartTimeMs;
    private final long mEndTimeMs;

    public StrokeWithTime(Stroke stroke, long startTimeMs, long endTimeMs) {
        mStroke = stroke;
        mStartTimeMs = startTimeMs;
        mEndTimeMs = endTimeMs;
    }

    public Stroke getStroke() {
        return mStroke;
    }

    public long getStartTimeMs() {
        return mStartTimeMs;
    }

    public long getEndTimeMs() {
        return mEndTimeMs;
    }

    /** Keys: the two times, then the feature names in sorted order. */
    public String getFeatureKeysLine() {
        List<String> keys = new ArrayList<>();
        keys.add("startTimeMs");
        keys.add("endTimeMs");
        keys.addAll(sortedFeatures().keySet());
        return TextUtils.join(",", keys);
    }

    /** Values in the order of {@link #getFeatureKeysLine()}. */
    public String getFeatureValuesLine() {
        List<String> values = new ArrayList<>();
        values.add(Long.toString(mStartTimeMs));
        values.add(Long.toString(mEndTimeMs));
        for (Float value : sortedFeatures().values()) {
            values.add(String.valueOf(value));
        }
        return TextUtils.join(",", values);
    }

    public String getLabelKeysLine() {
        return "startTimeMs,endTimeMs";
    }

    public String getLabelValuesLine() {
        return mStartTimeMs + "," + mEndTimeMs;
    }

    private Map<String, Float> sortedFeatures() {
        return new TreeMap<String, Float>(mStroke.getStrokeFeature().getFeatures());
    }
}
