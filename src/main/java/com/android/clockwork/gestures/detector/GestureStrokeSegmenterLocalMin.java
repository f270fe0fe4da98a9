package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.CriticalPoint;
import com.android.clockwork.gestures.feature.CriticalPointExtractor;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Generates gesture strokes around local minimums of the signal, providing an
 * alternative approach to {@link GestureStrokeSegmenterRawAccel}
 */

public final class GestureStrokeSegmenterLocalMin implements GestureStrokeSegmenter {

    /** Threshold at which a local min is detected as a minimum */
    private static final float CRITICAL_POINT_THRESHOLD = 2.0f;

    /**
     *  Determines the size of the window to search before and after local minimum,
     *  to initialize the search interval
     */
    private static final int EDGE_SEARCH_WINDOW = 100;

     private static final float DEVIATION_THRESHOLD = 2.0f;

    /**
     * If the distance between two local min is less
     * than this value, they are considered to be duplicates
     */
    private static final int STROKE_RADIUS = 30;  //in samples

    private static final float RATE_OF_CHANGE_THRESHOLD =  0.05f;
    private static final int RATE_OF_CHANGE_WINDOW_RADIUS_END = 5;
    private static final int RATE_OF_CHANGE_WINDOW_RADIUS_START = 10;

    /**
     * These define the min axis values that the watch needs to be in
     * in order to be facing the user
     */
    private static final int MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH = -3;
    private static final int MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH = -2;

    private final Filter mFilter;
    /**
     * Set by the constructor from this instance's own filter.
     */
    private int mFilterRadius = 0;
    private int mFilteredDataSize;

    private ChannelIterator mYIt;
    private ChannelIterator mZIt;
    List mCriticalY;
    List mCriticalZ;

    private void allocatePointsData(int filteredDataSize) {
    mFilteredDataSize = filteredDataSize;
     // output signals from low pass filter
     mYIt = TimedVec3.CreateChannelIterator(1);
     mZIt = TimedVec3.CreateChannelIterator(2);
    mCriticalY = new ArrayList(10);
    mCriticalZ = new ArrayList(10);
     }

  /**
   * Returns array of possible strokes from finding local minimum in the Y and Z axis of the input
   * data
   */
   @Override public List calcStrokeIntervals(
      AccelData accelData, TimedVec3 averageOrientation,
      List /* <Interval> */ strokeIntervalsOut) {
    Preconditions.checkNotNull(accelData);
    Preconditions.checkNotNull(accelData.getData());

    calcStrokeIntervals(accelData, strokeIntervalsOut);

    return strokeIntervalsOut;
   }

   public List  /* <Interval> */ calcStrokeIntervals(
      AccelData accelData, List /* <Interval> */ strokeIntervalsOut) {
    Preconditions.checkNotNull(accelData);
    Preconditions.checkNotNull(accelData.getData());

    // The critical point lists are fields reused across calls, so they are cleared first to drop
    // points from earlier data.
    mCriticalY.clear();
    mCriticalZ.clear();

    findCriticalPoints(accelData, 1, mCriticalY);
    findCriticalPoints(accelData, 2, mCriticalZ );

    // Runs before the stroke search, so a z minimum lying near a y minimum yields only the stroke
    // found on y.
    removeDuplicateCriticalPoints(mCriticalY, mCriticalZ);

    // The output list is cleared here, so whatever the caller left in it is lost.
    strokeIntervalsOut.clear();
    findStrokesAroundLocalMin(mCriticalY, 1 ,accelData, strokeIntervalsOut);
    findStrokesAroundLocalMin(mCriticalZ, 2 ,accelData, strokeIntervalsOut);

    return strokeIntervalsOut;
  }

  @Override
  public void setSamplingRateHz(int samplingRateHz) {
    // No-op.
  }

  /**
   * @param filter filter applied to the accel data
   * @param filteredDataSize number of data points to run feature calculation over
   */
  public GestureStrokeSegmenterLocalMin(Filter filter, int filteredDataSize) {
    Preconditions.checkNotNull(filter);

    mFilter = filter;
    mFilterRadius = mFilter.getWindowRadius();
    Preconditions.checkArgument(filteredDataSize > 0);
    allocatePointsData(filteredDataSize);
  }


  /**
   * Searches the Y and Z channels of the input data for local min points
   * @param accelData, accelerometer data to search for local min
   * @param axisID, the axis that is currently being searched
   * @param criticalPoints, output array of the critical points on the data
   */
  private void findCriticalPoints(AccelData accelData, int axisID, List criticalPoints) {

    ChannelIterator it = iteratorForAxis(axisID);
    // Refills the shared axis iterator with mFilteredDataSize filtered samples.
    // findEdgePointAroundLocalMin refills the same iterator before it reads.
    accelData.getOneChannelSignal(mFilter, it, mFilteredDataSize);

    CriticalPointExtractor.extractPoints(it, CRITICAL_POINT_THRESHOLD,
        criticalPoints, false);
  }

  /**
   * For every critical point of a certain axis, find the starting and end points of
   * the gesture and add it to the strokes list
   * @param criticalPoints, the local min found for a certain axis
   * @param axisID, axis being searched
   * @param accelData, the accelerometer data
   * @param strokesList, the output array of the possible strokes in the data
   */
  private void findStrokesAroundLocalMin(List /* <CriticalPoint> */ criticalPoints, int axisID,
      AccelData accelData, List strokesList) {
    int dataSize = (int) accelData.getData().size();

    for(CriticalPoint critPoint : (List<CriticalPoint>) criticalPoints) {

      // Only minima start a stroke; other critical point types are skipped.
      if(critPoint.pointType  == "Min") {
        //Get the start and end points of current local min
        int leftX = findEdgePointAroundLocalMin(critPoint, axisID, accelData, true);
        int rightX = findEdgePointAroundLocalMin(critPoint, axisID, accelData, false);

        if(isGestureStroke(accelData.getData(mFilter), critPoint, leftX, rightX)){
          // The edges are shifted by mFilterRadius into raw-data indexes, and the end is capped at
          // the last raw index. E.g. radius 4, 100 samples, edges 10 and 97 give 14 and min(99,
          // 101) = 99.
          Interval interval =
              new Interval(leftX + mFilterRadius, Math.min(dataSize - 1, rightX + mFilterRadius));
          strokesList.add(interval);
        }
      }
    }
  }

  /**
   * Checks if two local min should be duplicates
   * @param critPoint, critical point being checked
   * @param critPoints, array of local min for one particular channel
   * @return true if local min already exist within input array
   */
  private boolean minAlreadyExists(CriticalPoint critPoint, List critPoints) {

    for(CriticalPoint point : (List<CriticalPoint>) critPoints) {

      if(point.pointType == critPoint.pointType
        && Math.abs(point.index - critPoint.index) < STROKE_RADIUS) {
        return true;
      }
    }

    return false;
  }

  /**
   * Removes the critical points of Z that duplicate those from Y
   */
  private void removeDuplicateCriticalPoints(List criticalY, List criticalZ) {
    // Walks from the end so that removing by index never shifts entries not yet visited.
    for(int i = criticalZ.size() - 1; i >= 0 ; i--) {

      if(minAlreadyExists((CriticalPoint) criticalZ.get(i), criticalY)) {
        criticalZ.remove(i);
      }
    }
  }

  private ChannelIterator iteratorForAxis(int axis) {
    switch (axis) {
      case 1:
        return mYIt;
      case 2:
        return mZIt;
    }
    // Only axes 1 (y) and 2 (z) have iterators.
    throw new IllegalArgumentException("No data accessor for axis" + axis);
  }

  /**
   * Provides an estimate for the start/end point of a gesture stroke.
   * Searches within a certain radius on either side of the local min and
   * find the increasing or decreasing rate of change on the signal.
   * Chooses the edge point based on the rate of change falling below a certain threshold
   * @param localMinCandidate, a local min on the signal
   * @param goingBackwards, if the search is starting by going backward or forward
   * @param accelData, the input data for all three axis
   * @return the index of the edge point, or -1 if none was found
   */
  private int findEdgePointAroundLocalMin(CriticalPoint localMinCandidate, int axisID,
      AccelData accelData, boolean goingBackwards) {

    // The search starts one sample beside the minimum and moves outward one sample per step.
    int index = goingBackwards ? localMinCandidate.index - 1 :  localMinCandidate.index + 1;

    // The backward search uses a 10-sample radius and the forward search a 5-sample radius.
    // rateOfChange picks the same radius, so the loop bound keeps both of its reads inside the
    // signal.
    int param = true == goingBackwards ? RATE_OF_CHANGE_WINDOW_RADIUS_START :
        RATE_OF_CHANGE_WINDOW_RADIUS_END;
    float rate = 0.0f;
    float prevRate = 0.0f;
    boolean foundIncreasingOrDecreasingRate = false;
    ChannelIterator it = iteratorForAxis(axisID);
    accelData.getOneChannelSignal(mFilter, it, mFilteredDataSize);

    // Keep searching while rate of changes is decreasing
    while(index - param > 0 && index + param < (int) it.size()
       && (Math.abs(localMinCandidate.index - index) < EDGE_SEARCH_WINDOW)){
      prevRate = rate;
      rate = rateOfChange(it, index, goingBackwards);
      // An edge needs the rate to have fallen at least once while still above the threshold,
      // before it drops below.
      if(prevRate > rate && rate > RATE_OF_CHANGE_THRESHOLD) {
        foundIncreasingOrDecreasingRate = true;
      }

      // The edge must also lie more than the window radius from the minimum. A candidate failing
      // the tilt check ends the search with -1 instead of continuing.
      if(rate < RATE_OF_CHANGE_THRESHOLD
          && foundIncreasingOrDecreasingRate
          && Math.abs(localMinCandidate.index - index) > param) {

        List /* <TimedVec3> */data = accelData.getData(mFilter);
        if(pointInTiltOrientation(data, index)){
          return index;
        }
        return -1;
      }

      index = goingBackwards ? index - 1 : index + 1;
    }

    return -1;
  }

  /** A stroke is kept when both edges are valid indexes, the edges are more than
   * STROKE_RADIUS apart and the y value of both edges rises enough above the local min.
   * @param minKeyPoint, critical point to check
   * @return true if the point is an actual gesture
   */
  private boolean isGestureStroke(List /* <TimedVec3> */ data,
      CriticalPoint minKeyPoint, int leftIndex, int rightIndex) {

    // A -1 from the edge search is rejected here.
    if(leftIndex < 0 || rightIndex < 0 || leftIndex >= data.size() || rightIndex >= data.size()) {
       return false;
    }

    // Both edges are checked on y, even for a stroke found on z. E.g. a minimum at y = -5 with
    // edges at -2.5 and -3 rises by 2.5 and 2, and both meet the 2.0 threshold.
    if( (rightIndex - leftIndex) > STROKE_RADIUS
        && ((TimedVec3)data.get(leftIndex)).y - ((TimedVec3)data.get(minKeyPoint.index)).y >=
              CRITICAL_POINT_THRESHOLD
        && ((TimedVec3)data.get(rightIndex)).y - ((TimedVec3)data.get(minKeyPoint.index)).y >=
              CRITICAL_POINT_THRESHOLD){
      return true;
    }

    return false;
  }


  private boolean pointInTiltOrientation(List /* <TimedVec3> */ points, int index) {

    if(index < 0 || index >= points.size()) {
      return false;
    }

    TimedVec3 pt = (TimedVec3) points.get(index);

    // Both limits are inclusive: x = -2, y = -1 passes; y = -3 fails.
    return pt.x >= MIN_X_DEFAULT_FOR_LOOKING_AT_WATCH
            && pt.y >= MIN_Y_DEFAULT_FOR_LOOKING_AT_WATCH;
  }

  /**
   * Gets the average rate of change around an index
   * on the increasing or decreasing side of the input signal
   * Depending on whether the start or end point is being found, the window size will be changed
   * @param inputSignal, iterator for input
   * @param index, point around which the rate is computed
   * @param goingBackwards, if checking rate on left or right side
   * @return the average change between the window of two points
   *  on one side of a local min
   */
  private float rateOfChange(FloatAccessor inputSignal, int index, boolean goingBackwards) {
     int radius = true == goingBackwards ?
        RATE_OF_CHANGE_WINDOW_RADIUS_START : RATE_OF_CHANGE_WINDOW_RADIUS_END;

    // The absolute difference between the window ends is divided by the window width. E.g. radius
    // 5 with values 1.0 and 0.45 gives 0.55 / 11 = 0.05, exactly the threshold.
    return  Math.abs(inputSignal.get(index - radius) - inputSignal.get(index + radius))
        / (radius + radius + 1);
  }
}
