/*
 * Derives gesture features from an xyz signal and a gaze signal of the same length by finding
 * critical points in single channels and summarizing them. setData must come first: it stores both
 * lists and resets every cache to null (or -1). Each public getter then computes its result on
 * first use, running CriticalPointExtractor over one reused channel iterator, and keeps it until
 * the next setData. X, Y and Z points are split by pointType into "Min" and "Max" lists, while
 * gaze and impulse points stay in one list each. getFeatures gathers the counts, the gaze extreme
 * and three histogram features built from the samples at "Max" points.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

/**
 * A container for critical point features.
 */
public final class CriticalPointFeatureList implements Feature {

  /**
   * Prominence thresholds passed to CriticalPointExtractor, one per searched channel; the impulse
   * default works out to about 3.46.
   */
  private static final float DEFAULT_ANGLE_THRESHOLD = 0.2f;
  private static final float DEFAULT_IMPULSE_THRESHOLD = 2 * (float)Math.sqrt(3);

  private static final float DEFAULT_X_THRESHOLD = 2.0f;
  private static final float DEFAULT_Y_THRESHOLD = 2.0f;
  private static final float DEFAULT_Z_THRESHOLD = 2.0f;

  /**
   * Passed as the last argument of every extractPoints call, so all five searches share the same
   * setting.
   */
  private static final boolean IMPOSE_SELF_PROMINENCE = false;

  /**
   * The threshold setters change these without clearing any cache, so a new value only affects
   * lists computed after the change.
   */
  private float mAngleThreshold = DEFAULT_ANGLE_THRESHOLD;
  private float mImpulseThreshold = DEFAULT_IMPULSE_THRESHOLD;

  private float mXThreshold = DEFAULT_X_THRESHOLD;
  private float mYThreshold = DEFAULT_Y_THRESHOLD;
  private float mZThreshold = DEFAULT_Z_THRESHOLD;

  /**
   * Both lists are held as passed to setData; gaze indices are scaled to time by the xyz length,
   * which is why setData requires equal sizes.
   */
  private List mXyzSignal;
  private List mGazeSignal;

  /**
   * Null means not yet computed for the current data; every lazy getter tests for null before
   * extracting.
   */
  private List mCriticalGaze;

  private List mCriticalImpulse;

  private List mMaximaX;
  private List mMinimaX;

  private List mMaximaY;
  private List mMinimaY;

  private List mMaximaZ;
  private List mMinimaZ;

  /**
   * One over the sample count, turning a sample index into a position in [0, 1); with 50 samples,
   * index 10 maps to 0.2.
   */
  private float mIndexNormalizer;

  private GazeCentricPoint mExtremeFromGaze;
  /**
   * Uses -1 instead of null as its not-computed marker, since a computed time is never negative.
   */
  private float mTimeOfExtremeFromGaze;

  private Feature mOrientationHistogram;
  private Feature mCumulativeHistogram;
  private Feature mDiffHistogram;

  /**
   * Each iterator is bound to one channel once and given the current list with setData right
   * before each extraction, so the same objects serve every new signal.
   */
  private final ChannelIterator mXIt;
  private final ChannelIterator mYIt;
  private final ChannelIterator mZIt;
  private final ChannelIterator mNormIt;
  private final ChannelIterator mAIt;

  public CriticalPointFeatureList() {
    mXIt = TimedVec3.CreateChannelIterator(0);
    mYIt = TimedVec3.CreateChannelIterator(1);
    mZIt = TimedVec3.CreateChannelIterator(2);
    mNormIt = TimedVec3.CreateChannelIterator(3);
    mAIt = GazeCentricPoint.CreateChannelIterator(0);
  }

  /**
   * One extraction on channel 0 fills both mMinimaX and mMaximaX, so whichever X count is asked
   * for first also caches the other; Y and Z below repeat this on channels 1 and 2.
   */
  private void findCriticalX() {
    mXIt.setData(mXyzSignal);
    List critical_pts = new ArrayList();
    CriticalPointExtractor.extractPoints(
            mXIt, mXThreshold, critical_pts, IMPOSE_SELF_PROMINENCE);

    mMinimaX = getCriticalByType(critical_pts, "Min");
    mMaximaX = getCriticalByType(critical_pts, "Max");
  }

  private void findCriticalY() {
    mYIt.setData(mXyzSignal);
    List critical_pts = new ArrayList();
    CriticalPointExtractor.extractPoints(
            mYIt, mYThreshold, critical_pts, IMPOSE_SELF_PROMINENCE);

    mMinimaY = getCriticalByType(critical_pts, "Min");
    mMaximaY = getCriticalByType(critical_pts, "Max");
  }

  private void findCriticalZ() {
    mZIt.setData(mXyzSignal);
    List critical_pts = new ArrayList();
    CriticalPointExtractor.extractPoints(
            mZIt, mZThreshold, critical_pts, IMPOSE_SELF_PROMINENCE);

    mMinimaZ = getCriticalByType(critical_pts, "Min");
    mMaximaZ = getCriticalByType(critical_pts, "Max");
  }

  private void findExtremeFromGaze() {
    // Only the gaze points are needed here; they are extracted now if no getter has asked for them
    // yet.
    if(mCriticalGaze == null) {
      findCriticalGaze();
    }
    // With no gaze critical points the extreme falls back to the zero point at time 0; setting 0
    // rather than -1 caches this result as well.
    if(mCriticalGaze.isEmpty()) {
      mExtremeFromGaze = new GazeCentricPoint(0.0f, 0.0f, 0.0f);
      mTimeOfExtremeFromGaze = 0;
      return;
    }

    // Picks the point ranked highest by CriticalPoint.SIGNAL_COMP among all gaze points, Min and
    // Max alike, then reads the gaze sample at its index; index 30 of 120 samples gives time 0.25.
    CriticalPoint cp = (CriticalPoint) Collections.max(mCriticalGaze, CriticalPoint.SIGNAL_COMP);
    mExtremeFromGaze = (GazeCentricPoint) mGazeSignal.get(cp.index);
    mTimeOfExtremeFromGaze = cp.index * mIndexNormalizer;
  }

  public Feature cumulativeHistogram() {
    if(mCumulativeHistogram != null) {
      return mCumulativeHistogram;
    }

    // This histogram and diffHistogram both use the xyz samples at impulse "Max" points, so they
    // share one cached extraction.
    if(mCriticalImpulse == null) {
      findCriticalImpulse();
    }

    List toHist = getSignalAtCritical(mXyzSignal, mCriticalImpulse, "Max");
    return mCumulativeHistogram = new CumulativeHistogram(toHist);
  }

  public Feature diffHistogram() {
    if(mDiffHistogram != null) {
      return mDiffHistogram;
    }

    if(mCriticalImpulse == null) {
      findCriticalImpulse();
    }

    List toHist = getSignalAtCritical(mXyzSignal, mCriticalImpulse, "Max");
    return mDiffHistogram = new DiffHistogram(toHist);
  }

  @Override
  public Map getFeatures() {
    Map<String, Float> features = new HashMap<String, Float>();
    // Every value comes from a lazy getter, so it is computed at most once per setData and a
    // second getFeatures call reuses all cached lists and histograms.
    features.put("n_critical_gaze", (float)numCriticalGaze());
    features.put("n_critical_gaze", (float)numCriticalGaze());
    features.put("n_critical_impulse", (float)numCriticalImpulse());
    features.put("n_minima_x", (float)numMinimaX());
    features.put("n_maxima_x", (float)numMaximaX());
    features.put("n_minima_y", (float) numMinimaY());
    features.put("n_maxima_y", (float) numMaximaY());
    features.put("n_minima_z", (float)numMinimaZ());
    features.put("n_maxima_z", (float)numMaximaZ());
    // extremeFromGaze is read three times but computed only once, because the first call caches
    // it.
    features.put("extreme_gaze_a", extremeFromGaze().a);
    features.put("extreme_gaze_u", extremeFromGaze().u);
    features.put("extreme_gaze_v", extremeFromGaze().v);
    features.put("extreme_gaze_t", timeOfExtremeFromGaze());

    // The histogram entries are merged last, so any histogram key equal to one put above would
    // replace it.
    features.putAll(orientationHistogram().getFeatures());
    features.putAll(cumulativeHistogram().getFeatures());
    features.putAll(diffHistogram().getFeatures());

    return features;
  }

  public int numCriticalGaze() {
    if(mCriticalGaze == null) {
      findCriticalGaze();
    }
    return mCriticalGaze.size();
  }

  public int numCriticalImpulse() {
    if(mCriticalImpulse == null) {
      findCriticalImpulse();
    }
    return mCriticalImpulse.size();
  }
  public int numMaximaX() {
    if(mMaximaX == null) {
      findCriticalX();
    }
    return mMaximaX.size();
  }

  public int numMaximaY() {
    if(mMaximaY == null) {
      findCriticalY();
    }
    return mMaximaY.size();
  }

  public int numMaximaZ() {
    if(mMaximaZ == null) {
      findCriticalZ();
    }
    return mMaximaZ.size();
  }

  public int numMinimaX() {
    if(mMinimaX == null) {
      findCriticalX();
    }
    return mMinimaX.size();
  }

  public int numMinimaY() {
    if(mMinimaY == null) {
      findCriticalY();
    }
    return mMinimaY.size();
  }

  public int numMinimaZ() {
    if(mMinimaZ == null) {
      findCriticalZ();
    }
    return mMinimaZ.size();
  }

  /* returns the default parameters used to construct a Critical point filter */
  public static final ImmutableMap CriticalPointFilterParams() {
    // The values are constants and do not depend on this object's thresholds or data.
    return ImmutableMap.of("kernel_type", "gaussian", "window_radius", 4, "std", 3);
  }

  public Feature orientationHistogram() {
    if(mOrientationHistogram != null) {
      return mOrientationHistogram;
    }
    if(mCriticalGaze == null) {
      findCriticalGaze();
    }

    // Orientation uses gaze samples at gaze "Max" points, unlike the two magnitude histograms,
    // which read xyz samples at impulse points.
    List toHist = getSignalAtCritical(mGazeSignal, mCriticalGaze, "Max");
    return mOrientationHistogram = new WeightedOrientationHistogram(toHist);
  }

  public void setData(List xyzSignal, List gazeSignal) {
    // Both lists must be non-null, xyz must be non-empty so the normalizer below is finite, and
    // the sizes must match so gaze indices share the same time scale.
    Preconditions.checkNotNull(xyzSignal);
    Preconditions.checkNotNull(gazeSignal);
    Preconditions.checkArgument(xyzSignal.size() > 0);
    Preconditions.checkArgument(xyzSignal.size() == gazeSignal.size());

    mXyzSignal = xyzSignal;
    mGazeSignal = gazeSignal;

    mIndexNormalizer = 1.0f / mXyzSignal.size();

    // Clear outdated cache.
    mCriticalGaze = null;
    mCriticalImpulse = null;

    mMinimaX = null;
    mMaximaX = null;
    mMinimaY = null;
    mMaximaY = null;
    mMinimaZ = null;
    mMaximaZ = null;

    // The extreme and its time are checked by separate getters with separate markers, so both must
    // be reset here.
    mExtremeFromGaze = null;
    mTimeOfExtremeFromGaze = -1;

    // Without clearing these, getFeatures would keep reporting the previous signal's histograms.
    mOrientationHistogram = null;
    mCumulativeHistogram = null;
    mDiffHistogram = null;
  }

  private void findCriticalGaze() {
    // The gaze search reads only channel 0 of each GazeCentricPoint and keeps Min and Max points
    // together in one list.
    mAIt.setData(mGazeSignal);
    List critical_pts = new ArrayList();
    CriticalPointExtractor.extractPoints(
            mAIt, mAngleThreshold, critical_pts, IMPOSE_SELF_PROMINENCE);
    mCriticalGaze = critical_pts;
  }

  private void findCriticalImpulse() {
    // The impulse search reads channel 3 of the xyz samples with mImpulseThreshold.
    mNormIt.setData(mXyzSignal);
    List critical_pts = new ArrayList();
    CriticalPointExtractor.extractPoints(
            mNormIt, mImpulseThreshold, critical_pts, IMPOSE_SELF_PROMINENCE);
    mCriticalImpulse = critical_pts;
  }

  /**
   * Keeps the points whose pointType equals type exactly, in extractor order; an empty input gives
   * an empty list.
   */
  private static List getCriticalByType(List cps, String type) {
    List ret = new ArrayList();
    Iterator it = cps.iterator();
    while(it.hasNext()) {
      CriticalPoint cp = (CriticalPoint)it.next();
      if(cp.pointType.equals(type)) {
        ret.add(cp);
      }
    }
    return ret;
  }

  /**
   * Like getCriticalByType, but it returns the signal sample at each matching point's index
   * instead of the point, in the same order.
   */
  private static List getSignalAtCritical(List signal, List cps, String type) {
    List ret = new ArrayList();
    Iterator it = cps.iterator();
    while(it.hasNext()) {
      CriticalPoint cp = (CriticalPoint)it.next();
      if(cp.pointType.equals(type)) {
        ret.add(signal.get(cp.index));
      }
    }
    return ret;
  }

  public GazeCentricPoint extremeFromGaze() {
    if(mExtremeFromGaze == null) {
      findExtremeFromGaze();
    }
    return mExtremeFromGaze;
  }

  public void setAngleThreshold(float a)    { mAngleThreshold = a; }
  public void setImpulseThreshold(float a)  { mImpulseThreshold = a; }

  public void setXThreshold(float x) { mXThreshold = x; }
  public void setYThreshold(float y) { mYThreshold = y; }
  public void setZThreshold(float z) { mZThreshold = z; }

  public float timeOfExtremeFromGaze() {
    // -1 marks the time as not computed; the full findExtremeFromGaze run also refreshes
    // mExtremeFromGaze.
    if(mTimeOfExtremeFromGaze == -1) {
      findExtremeFromGaze();
    }
    return mTimeOfExtremeFromGaze;
  }
}
