package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;

import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Preconditions;

/**
 * Calculates the HMM observation features of a stroke for an HMM classifier.
 *
 */
public final class HmmFeatureCalculator implements FeatureCalculator {

    // Feature size produced by this calculator.
    private static final int HMM_DIMENSION = 18;


    // Signal filter used.
    private final Filter mFilter;


    /**
     * Constructor.
     *
     * @param filter Filter used to filter the {@link AccelData}.
     */
    public HmmFeatureCalculator(Filter filter) {
        // The filter is not null-checked here, but synchronize and getData dereference it.
        mFilter = filter;
    }

    @Override
    public Feature calcFeature(AccelData rawAccel, Interval stroke) {

        // Argument checks.
        Preconditions.checkNotNull(rawAccel);
        Preconditions.checkNotNull(rawAccel.getData());
        Preconditions.checkNotNull(stroke);

        // Keep original and filtered data for the given stroke interval.
        List<TimedVec3> dataStroke = rawAccel.getData(stroke);
        List<TimedVec3> filteredDataStroke = rawAccel.getData(mFilter, stroke);

        // If there is a size mismatch between stroke and the filtered data, produce synchronized
        // data of the original signal.
        dataStroke = synchronize(dataStroke, filteredDataStroke, stroke, mFilter);

        // Prepare output feature container and calculator.
        ImmutableMap.Builder<String, Float> featureMapBuilder = new ImmutableMap.Builder<String, Float>();

        // If there is no features or filtered data to be used for calculating, return an empty
        // feature.
        if (dataStroke.isEmpty() || filteredDataStroke.isEmpty() ||
            (dataStroke.size() != filteredDataStroke.size())) {
            return buildFeature(featureMapBuilder);
        }

        // Calculate the HMM observations for the stroke.
        HmmObservation observationForStroke = new HmmObservation(dataStroke, filteredDataStroke, HMM_DIMENSION);
        featureMapBuilder.putAll(observationForStroke.getFeatures());
        return buildFeature(featureMapBuilder);
    }


    /**
     * This always throws; only the stroke-interval overload is supported.
     */
    @Override
    public Feature calcFeature(List rawAccelSubset, Interval windowInterval) {
        // Not needed method, implementing only for being compliant with the FeatureCalculator interface.
        throw new UnsupportedOperationException();
    }


    /**
     * Synchronizes input (raw acceleration) stroke with that of a filtered raw-acceleration, by
     * margins of the filter so that the stroke indicies are with respect to the filtered one.
     */
    public static List<TimedVec3> synchronize(List<TimedVec3> dataStroke, List<TimedVec3> filteredDataStroke,
                                              Interval stroke, Filter filter) {
        // The size being cut-off from the beginning.
        int cutoffSize = Math.max(0, filter.getWindowRadius() - stroke.startInd);
        // Synchronized data with the same size as the filtered ones.
        List<TimedVec3> synchronizedData = dataStroke.subList(cutoffSize, cutoffSize + filteredDataStroke.size());
        return synchronizedData;
    }



    /**
     * The map is built from the captured builder each time getFeatures is called.
     */
    private static Feature buildFeature(ImmutableMap.Builder<String, Float> featureMapBuilder) {
        return new Feature() {
            @Override
            public Map<String, Float> getFeatures() {
                return featureMapBuilder.build();
            }
        };
    }
}
