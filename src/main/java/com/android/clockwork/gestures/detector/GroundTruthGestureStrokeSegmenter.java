package com.android.clockwork.gestures.detector;

import android.util.Log;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

/**
 * Extracts gesture stroke intervals from ground truth segmentation data, specified in the following
 * format:
 * "startInd1" "endInd1"
 * ...
 * "startIndN" "endIndN"
 */
public final class GroundTruthGestureStrokeSegmenter implements GestureStrokeSegmenter {

    private static final String TAG = GroundTruthGestureStrokeSegmenter.class.getSimpleName();
    private static final boolean DEBUG = false;

    private final Reader mSegmentsReader;


    /**
     * Constructor from segments reader.
     *
     * @param segmentsReader  Reader that specifies a list of intervals, using New Line
     *                        as terminator.
     */
    public GroundTruthGestureStrokeSegmenter(Reader segmentsReader) {
        Preconditions.checkNotNull(segmentsReader);
        mSegmentsReader = segmentsReader;
    }


    /**
     * Accel data and gravity are ignored. The reader is read to the end and closed, so only the
     * first call on an instance sees its lines.
     */
    @Override
    public List calcStrokeIntervals(AccelData accelData, TimedVec3 gravity, List retVal) {

        // Clear the output param.
        retVal.clear();

        // Get the intervals from file.
        String line;
        Interval interval;

        try {
            BufferedReader reader = new BufferedReader(mSegmentsReader);

            while (( line = reader.readLine()) != null) {
                interval = Interval.fromString(line);
                // Lines that Interval.fromString does not turn into an interval are skipped, so
                // blank or malformed lines do not stop the read.
                if (interval != null) {
                    retVal.add(interval);
                }
            }

            reader.close();
        }
        catch (IOException e) {
            // On an I/O error this returns an empty immutable list instead of retVal, and retVal
            // may still hold intervals read before the failure.
            Log.w(TAG, "Exception while reading the input file. Returning empty list.");
            return ImmutableList.of();
        }

        return retVal;
    }


    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // This GestureStrokeSegmenter currently does not need sampling rate.
    }
}
