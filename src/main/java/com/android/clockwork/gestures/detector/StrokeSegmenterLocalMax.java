package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.List;

/**
 * Policy that cuts strokes at the local extrema of the y-axis acceleration.
 */
public final class StrokeSegmenterLocalMax implements StrokeSegmenter {

    /**
     * The minimum change in y-value (in meters per square second) over the course of one stroke to
     * be considered part of our gesture set.
     */
    private static int MIN_Y_CHANGE = 3;

    /**
     * Threshold for determining whether a sample is part of stroke.
     */
    private static float STROKE_EDGE_STD_THRESHOLD = 0.6f;

    /**
     * The radius around a point that is used to measure the standard deviation.
     */
    private static int STD_WINDOW_RADIUS = 20;

    /**
     * The maximum number of samples away from a local maximum that the local maximum stroke
     * extractor will search for an edge sample.
     */
    private static int MAX_EDGE_SEARCH_FRAMES = 300;

    private static float getStandardDeviation(final List accelSamples,
            final int left, final int right) {
        // The window is clipped to the list bounds, and right is exclusive. Radius 20 around i
        // covers i-20 to i+19, which is 40 samples.
        int start = Math.max(0, left);
        int end = Math.min(accelSamples.size(), right);

        float sum = 0.f;
        for (int i = start; i < end; i++) {
            sum += ((TimedVec3) accelSamples.get(i)).y;
        }
        // This is a population standard deviation, dividing by count. An empty window would divide
        // by zero, but both callers stop before their window leaves the list.
        float count = end - start;
        float mean = sum/count;

        float sumSquares = 0.f;
        for (int i = start; i < end; i++) {
            float centered = ((TimedVec3) accelSamples.get(i)).y - mean;
            sumSquares += centered * centered;
        }
        float variance = sumSquares / count;

        return (float) Math.sqrt(variance);
    }

    /**
     * Searches to both sides of each local maximum for a stroke edge and adds the edge index, or
     * the local maximum itself where the search hits a local minimum or the end of the data.
     */
    private static List processLocalMaxima(final List accelSamples,
            final List localAbsMaxima, final List localMinima) {
        List returnedSamples = new ArrayList<>();

        for (int localMaxIndex : (List<Integer>) localAbsMaxima) {
            // Defaults to 0 when no minimum lies before the maximum. The window check then stops
            // the search first, once i drops below 20.
            int localMinBeforeMax = 0;
            for (int i = localMinima.size()-1; i >= 0; i--) {
                if ((Integer) localMinima.get(i) < localMaxIndex) {
                    localMinBeforeMax = (Integer) localMinima.get(i);
                    break;
                }
            }

            // Walks left at most 300 samples. It adds the first i whose window standard deviation
            // exceeds 0.6, or the maximum itself at the previous minimum or the list start. If
            // none of these happens within 300 samples, nothing is added for this side.
            for (int i = localMaxIndex - 1; i >= localMaxIndex - MAX_EDGE_SEARCH_FRAMES; i--) {
                // if already reach the previous local minimum, keep the local maximum itself.
                if (i == localMinBeforeMax) {
                    returnedSamples.add(localMaxIndex);
                    break;
                }

                int middle = i;
                int start = middle - STD_WINDOW_RADIUS;
                int end = middle + STD_WINDOW_RADIUS;
                if (start < 0) {
                    // The window around i reaches before the first sample.
                    returnedSamples.add(localMaxIndex);
                    break;
                }

                float std = getStandardDeviation(accelSamples, start, end);
                if (std > STROKE_EDGE_STD_THRESHOLD) {
                    // found one stroke searching from the left.
                    returnedSamples.add(i);
                    break;
                }
            }

            // Defaults to 0 when no later minimum exists. Since i starts above the maximum, it
            // never equals 0, so that stop never fires.
            int localMinAfterMax = 0;
            for (int i = 0; i < localMinima.size(); i++) {
                if ((Integer) localMinima.get(i) > localMaxIndex) {
                    localMinAfterMax = (Integer) localMinima.get(i);
                    break;
                }
            }

            for (int i = localMaxIndex + 1; i <= localMaxIndex + MAX_EDGE_SEARCH_FRAMES; i++) {
                if (i == localMinAfterMax) {
                    returnedSamples.add(localMaxIndex);
                    break;
                }

                int middle = i;
                int start = middle - STD_WINDOW_RADIUS;
                int end = middle + STD_WINDOW_RADIUS;
                // The right search stops once the window end reaches the list size, and keeps the
                // maximum itself.
                if (end >= accelSamples.size()) {
                    returnedSamples.add(localMaxIndex);
                    break;
                }

                float std = getStandardDeviation(accelSamples, start, end);
                if (std > STROKE_EDGE_STD_THRESHOLD) {
                    returnedSamples.add(i);
                    break;
                }
            }
        }

        return returnedSamples;
    }


    /** Not supported by this segmenter. */
    @Override
    public List calcStrokeIntervals(AccelData data) {
        throw new UnsupportedOperationException();
    }

    /**
     * A legacy segmentation method, based on the assumption that the orientation of the
     * gesture movement is vertical. Strokes are cut between consecutive local extrema of the
     * y-value in index order; a stroke is kept only if the y-value changes enough between its ends.
     *
     * @deprecated: Use {@link #calcStrokeIntervals(AccelData)}
     **/
    @Deprecated
    @Override
    public List calcStrokeIntervals(List accelSamples) {
        List strokeIntervals = new ArrayList<>();

        List localMinima = findLocalMinima(accelSamples);
        List localMaxima = findLocalMaxima(accelSamples);
        // Each maximum yields zero, one or two entries, so this list can be longer or shorter than
        // localMaxima.
        List filteredLocalMaxima = processLocalMaxima(accelSamples, localMaxima, localMinima);

        int currentMaximaIndex = 0;
        int currentMinimaIndex = 0;
        int leftIndex = 0;
        boolean pairFormed = false;

        // Merges minima and processed maxima by taking the smaller head at each step. When the two
        // heads are equal, the maximum is taken first.
        while (currentMinimaIndex < localMinima.size() &&
                currentMaximaIndex < filteredLocalMaxima.size()) {

            int currentMaxima = (Integer) filteredLocalMaxima.get(currentMaximaIndex);
            int currentMinima = (Integer) localMinima.get(currentMinimaIndex);

            // Every extremum after the first closes the pending interval and then opens the next.
            // leftIndex advances whether or not the interval was kept.
            if (currentMinima < currentMaxima) {
                // The first point taken only sets leftIndex. Fewer than two points in total yield
                // an empty list.
                if (!pairFormed) {
                    leftIndex = (Integer) localMinima.get(currentMinimaIndex);
                } else {
                    int rightIndex = (Integer) localMinima.get(currentMinimaIndex);
                    if (!filterStrokesByOrientationChange(accelSamples, leftIndex, rightIndex)) {
                        strokeIntervals.add(new Interval(leftIndex, rightIndex));
                    }
                    leftIndex = rightIndex;
                }
                currentMinimaIndex++;
                pairFormed = true;
            } else {
                if (!pairFormed) {
                    leftIndex = (Integer) filteredLocalMaxima.get(currentMaximaIndex);
                } else {
                    int rightIndex = (Integer) filteredLocalMaxima.get(currentMaximaIndex);
                    if (!filterStrokesByOrientationChange(accelSamples, leftIndex, rightIndex)) {
                        strokeIntervals.add(new Interval(leftIndex, rightIndex));
                    }
                    leftIndex = rightIndex;
                }
                currentMaximaIndex++;
                pairFormed = true;
            }
        }

        // Only one of these two drain loops can run, because the merge above ends only when one
        // list is exhausted.
        while (currentMinimaIndex < localMinima.size()) {
            if (!pairFormed) {
                leftIndex = (Integer) localMinima.get(currentMinimaIndex);
            } else {
                int rightIndex = (Integer) localMinima.get(currentMinimaIndex);
                if (!filterStrokesByOrientationChange(accelSamples, leftIndex, rightIndex)) {
                    strokeIntervals.add(new Interval(leftIndex, rightIndex));
                }
                leftIndex = rightIndex;
            }
            currentMinimaIndex++;
            pairFormed = true;
        }

        while (currentMaximaIndex < filteredLocalMaxima.size()) {
            if (!pairFormed) {
                leftIndex = (Integer) filteredLocalMaxima.get(currentMaximaIndex);
            } else {
                int rightIndex = (Integer) filteredLocalMaxima.get(currentMaximaIndex);
                if (!filterStrokesByOrientationChange(accelSamples, leftIndex, rightIndex)) {
                    strokeIntervals.add(new Interval(leftIndex, rightIndex));
                }
                leftIndex = rightIndex;
            }
            currentMaximaIndex++;
            pairFormed = true;
        }

        return strokeIntervals;
    }

    private static boolean filterStrokesByOrientationChange(final List accelSamples,
            final int start, final int end) {
        // If there isn't a significant y-value difference by the ends of the stroke to be
        // considered part of the Gesture set, try another stroke.
        float yDelta = Math.abs(((TimedVec3) accelSamples.get(start)).y
                - ((TimedVec3) accelSamples.get(end)).y);
        // Returning true rejects the stroke. For example, y going from 2.0 to 6.5 gives a delta of
        // 4.5 and is kept, while a delta of exactly 3 is rejected.
        if (yDelta > MIN_Y_CHANGE) {
            // Large change in Y-value, so stroke can be True.
            return false;
        }
        // Stroke can be False.
        return true;
    }

    /** Finds the local maximums in a sample list. */
    private static List findLocalMaxima(List samplesBuffer) {
        List maximaList = new ArrayList<>();
        // Both neighbours must be strictly lower, so flat tops are not reported. The first and
        // last samples are never reported, and lists of fewer than three samples give none.
        for (int i = 1; i < samplesBuffer.size() - 1; i++) {
            boolean hasHigherNeighbors =
                    (((TimedVec3) samplesBuffer.get(i-1)).y < ((TimedVec3) samplesBuffer.get(i)).y &&
                            ((TimedVec3) samplesBuffer.get(i+1)).y < ((TimedVec3) samplesBuffer.get(i)).y);
            if (hasHigherNeighbors) {
                maximaList.add(i);
            }
        }
        return maximaList;
    }

    /**
     * Finds the local minimums in a sample buffer.
     */
    private static List findLocalMinima(List samplesBuffer) {
        List minimaList = new ArrayList<>();
        // Both neighbours must be strictly higher, so flat bottoms are skipped. The first and last
        // samples are never reported, and indices come out in ascending order.
        for (int i = 1; i < samplesBuffer.size() - 1; i++) {
            boolean hasHigherNeighbors =
                    (((TimedVec3) samplesBuffer.get(i-1)).y > ((TimedVec3) samplesBuffer.get(i)).y &&
                            ((TimedVec3) samplesBuffer.get(i+1)).y > ((TimedVec3) samplesBuffer.get(i)).y);
            if (hasHigherNeighbors) {
                minimaList.add(i);
            }
        }
        return minimaList;
    }
}
