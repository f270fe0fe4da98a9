package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.RawAccelData;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Finds the stroke of a known gesture given the acceleration and orientation of
 * the watch at the start of the gesture. Also see
 * {@link GestureStrokeSegmenterRawAccelFiveGestures} and
 * {@link GestureStrokeSegmenterRawAccelFlips} that characterize
 * the start and end of the stroke.
 *
 */
public abstract class GestureStrokeSegmenterRawAccel implements GestureStrokeSegmenter {
  protected SegmentationParams mSegmenterparams;

  /**
   * When true, the end of each interval is extended by the std window radius minus one.
   */
  private boolean mIncludeStdWindowAtEndBorder;
  protected final Context mContext;

  protected AccelDataProcessor mProcessorSegStartMean;
  protected AccelDataProcessor mProcessorSegStartStd;
  protected AccelDataProcessor mProcessorSegEnd;

  private final TimedVec3 mAverageOrientation;
  private TimedVec3 mAverageOrientationAtStart;
  private final TimedVec3 mTempStrokeCalcStd;
  private RawAccelData mAccelData;

  public GestureStrokeSegmenterRawAccel(Context context, SegmentationParams segmenterParams) {
    Preconditions.checkNotNull(context);
    mContext = context;
    Preconditions.checkNotNull(segmenterParams);
    mSegmenterparams = segmenterParams;
    mAverageOrientation = new TimedVec3(0, 0, 0, 0);
    mAverageOrientationAtStart = new TimedVec3(0, 0, 0, 0);
    mTempStrokeCalcStd = new TimedVec3(0, 0, 0, 0);
    mAccelData = new RawAccelData();
  }

  /**
   * Looks at moving windows, starting from the beginning, and returns the intervals that looks
   * as if they belong to the known gesture.
   */
  @Override
  public List /* <Interval> */ calcStrokeIntervals(
      AccelData rawAccelData, TimedVec3 outAvgOrientation, List /* <Interval> */ outAccelIntervals) {
    Preconditions.checkNotNull(rawAccelData);
    Preconditions.checkNotNull(rawAccelData.getData());
    Preconditions.checkNotNull(outAccelIntervals);

    // The data is copied into the reused RawAccelData and all three processors point at it, so
    // subclasses must create the processors before the first call.
    mAccelData.setData(rawAccelData);

    mProcessorSegStartMean.setData(mAccelData);
    mProcessorSegStartStd.setData(mAccelData);
    mProcessorSegEnd.setData(mAccelData);

    outAccelIntervals.clear();

    int startIntervalIdx = -1;
    int windowEnd = -1;
    // The first index lets the orientation window, shifted back by
    // searchWindowBeforeStrokeForAvgOrientation, start at 0. The last index keeps centred windows
    // inside the data; e.g. radius 5, shift 10 and 100 samples scan idx 15..94.
    for(int idx =
           mSegmenterparams.stdWindowRadius + mSegmenterparams.searchWindowBeforeStrokeForAvgOrientation;
        idx < rawAccelData.getData().size() - mSegmenterparams.stdWindowRadius;
        ++idx) {
      // not in stroke, looking for start
      if(startIntervalIdx < 0 && isStrokeStartIndex(idx)) {
        startIntervalIdx = idx;
      }

      if(startIntervalIdx >= 0) {
        // in stroke, look for end
        if(isStrokeEndIndex(idx)) {
          // A stroke outside the length bounds is dropped, but the state still resets so a new
          // start can be found.
          if(isWithinGestureStrokeLength(startIntervalIdx, idx)) {
            if(mIncludeStdWindowAtEndBorder){
              // E.g. end 40 with radius 5 gives 44.
              windowEnd = idx + mSegmenterparams.stdWindowRadius - 1;
            } else {
              windowEnd = idx;
            }
            outAccelIntervals.add(new Interval(startIntervalIdx, windowEnd));
          }
          startIntervalIdx = -1;
        }
      }
    }

    return outAccelIntervals;
  }

  /**
   * @return the average orientation of the stroke at start.
   */
  protected TimedVec3 getAverageOrientationAtStart() {
    return mAverageOrientationAtStart;
  }

   /**
    * @param std the stds in accel measurements around the test point.
    * @param averageOrientation the average accel channel values (x,y,z correspond to such channel)
    * @return whether the given statistics suggest the watch should start being looked in.
    */
  protected abstract boolean hasStrokeStartingStats(
      TimedVec3 std, TimedVec3 averageOrientation);

  /**
   * @param std the stds in accel measurements around the test point.
   * @param averageOrientation the average accel channel values (x,y,z correspond to such channel)
   * @return whether the given statistics suggest the watch should stop being looked at.
   */
  protected abstract boolean hasStrokeEndingStats(TimedVec3 std, TimedVec3 averageOrientation);

  protected boolean isStrokeEndIndex(int strokeEndIndexCandidate) {
    // The end window is one-sided, running from the candidate forward by stdWindowRadius.
    int windowEnd, atIdx = strokeEndIndexCandidate;
    AccelDataProcessor processor = mProcessorSegEnd;
    windowEnd = atIdx + mSegmenterparams.stdWindowRadius;
    // These are shared field buffers, so every start or end test overwrites the previous results.
    TimedVec3 outAvgOrientation = mAverageOrientation;
    outAvgOrientation.clear();
    TimedVec3 outStd = mTempStrokeCalcStd;
    outStd.clear();

    processor.calcWindowStats(atIdx, windowEnd, outAvgOrientation, outStd);
    return hasStrokeEndingStats(mTempStrokeCalcStd, mAverageOrientation);
  }

  protected boolean isStrokeStartIndex(int atIdx) {
    int windowBegin, windowEnd;
    windowBegin = atIdx - mSegmenterparams.stdWindowRadius;
    windowEnd = atIdx + mSegmenterparams.stdWindowRadius;
    // calc standard deviation of accel at atIdx instant
    AccelDataProcessor processor = mProcessorSegStartStd;
    TimedVec3 outAvgOrientation = mAverageOrientation;
    outAvgOrientation.clear();
    TimedVec3 outStd = mTempStrokeCalcStd;
    outStd.clear();

    // The std comes from a window centred on atIdx.
    processor.calcWindowStats(windowBegin, windowEnd, outAvgOrientation, outStd);

    // calc mean angle around proposed start of gesture
    windowBegin = atIdx - mSegmenterparams.stdWindowRadius
        - mSegmenterparams.searchWindowBeforeStrokeForAvgOrientation;
    windowEnd = atIdx + mSegmenterparams.stdWindowRadius
        - mSegmenterparams.searchWindowBeforeStrokeForAvgOrientation;
    processor = mProcessorSegStartMean;
    outAvgOrientation = mAverageOrientation;
    outAvgOrientation.clear();
    // A null std output asks for the mean only.
    outStd = null;

    processor.calcWindowStats(windowBegin, windowEnd, outAvgOrientation, outStd);

    if(hasStrokeStartingStats(mTempStrokeCalcStd, mAverageOrientation)) {
      // On a match, the mean from atIdx forward is stored as the start orientation returned by
      // getAverageOrientationAtStart.
      windowBegin = atIdx;
      windowEnd = atIdx + mSegmenterparams.stdWindowRadius;
      outAvgOrientation = mAverageOrientationAtStart;
      outAvgOrientation.clear();
      outStd = null;
      processor = mProcessorSegStartMean;
      processor.calcWindowStats(windowBegin, windowEnd, outAvgOrientation, outStd);
      return true;
    }

    return false;
  }

  protected boolean isWithinGestureStrokeLength(int startIntervalIdx, int idx) {
    // Both bounds are strict, so a length equal to either limit is rejected.
    return idx - startIntervalIdx > mSegmenterparams.minStrokeLength
           && idx - startIntervalIdx < mSegmenterparams.maxStrokeLength;
  }

  public GestureStrokeSegmenterRawAccel
      setIncludeStdWindowAtEndBorder(boolean strokeEndIncluded) {
    mIncludeStdWindowAtEndBorder = strokeEndIncluded;
    return this;
  }

  @Override
  public void setSamplingRateHz(int samplingRateHz) {
    Preconditions.checkArgument(samplingRateHz > 0);
    // Replaces the constructor params with the flips table entry for this rate. The five-gesture
    // subclass overrides this with its own table.
    mSegmenterparams = (SegmentationParams) WristGestures.SEGMENTER_PARAMS_FLIPS.get(samplingRateHz);
  }
}
