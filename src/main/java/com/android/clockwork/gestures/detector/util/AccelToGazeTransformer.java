package com.android.clockwork.gestures.detector.util;

import java.util.List;

/**
 * Helper class that transforms accelerometer values into {@link GazeCentricPoint} objects.
 */
public final class AccelToGazeTransformer {

  // Semantic coordinates of pitch and roll.
  private static final float EPSILON = 1e-5f; // Used to temper divisions performed.
  private final TimedVec3 z_t = new TimedVec3(0, 0, 0.66f, 0.75f);
  private final TimedVec3 x_t = new TimedVec3(0, 1, 0, 0);
  private final TimedVec3 y_t = new TimedVec3(0, 0, 0.7507135f, -0.6606279f);

  // Vector used internally. Avoids multiple memory allocations.
  private TimedVec3 mZeroTimedVec3 = new TimedVec3(0, 0, 0, 0);
  /**
   * Reassigned to list elements or a new vector, not copied into.
   */
  private TimedVec3 mNonZeroDataPoint = new TimedVec3(0, 0, 0, 0);

  /**
   *  Finds the closest point in the acceleration vector list that is not almost zero.
   *
   *  @param accelDataList a list containing the accelerometer data.
   *  @param start the index whose entry is approximately zero.
   *  @return a TimedVec3 point that is not close to zero.
   */
  static TimedVec3 GetClosestNonZeroAccelPoint(List accelDataList, int start) {
    // Searches outward from start with i going back and j going forward. At equal distance the
    // earlier sample wins. The loop ends once both indices leave the list.
    int i = start;
    int j = start;
    while ((i < accelDataList.size() && i >= 0)
        || (j < accelDataList.size() && j >= 0)) {
      // Check i first.
      if (i >= 0 && !((TimedVec3) accelDataList.get(i)).isCloseToZero()) {
        return (TimedVec3) accelDataList.get(i);
      } else if (j < accelDataList.size() && !((TimedVec3) accelDataList.get(j)).isCloseToZero()) {
        return (TimedVec3) accelDataList.get(j);
      }
      i--;
      j++;
    }

    // Return a non-zero 3-vector. Otherwise, the computation of GazeCentricPoint's crashes
    // at extreme accelerations.
    return new TimedVec3(0, EPSILON, EPSILON, EPSILON);
  }

  /**
   * Transforms accelerometer frames of reference into gaze-centric ones.
   * @param accel a vector of floats describing the accel values.
   * @param outGazeCentricPoint a GazeCentricPoint helper variable that stores the spherical
   *        coordinates that are produced as a result of this function.
   * @return a reference to outGazeCentricPoint.
   */
  public GazeCentricPoint transform(TimedVec3 accel, GazeCentricPoint outGazeCentricPoint) {
    // Zero the variable that will get the normalized values.
    mZeroTimedVec3.clear();

    // Normalize sum of accelerometer values.
    accel.normalizeTo(mZeroTimedVec3);

    // Radius in gaze-centric coordinates associated with a(t).
    float radius = accel.angleBetween(z_t);

    // Project a(t)-z_t on x_t, y_t.
    float x = mZeroTimedVec3.dotProduct(x_t);
    // x and y come from the normalized vector, while the radius comes from the angle of the raw
    // vector.
    float y = mZeroTimedVec3.dotProduct(y_t);

    // Scale by radius.
    float scaling = 0.0f;
    // For example, radius π/4 gives scaling 0.5.
    scaling = (float) (2.0f * radius / Math.PI);

    // We map the acceleration cone into a plane using the following function:
    //  u = (2*R/Pi) * sin(beta) * cos(alpha)
    //  v = (2*R/Pi) * sin(beta) * sin(alpha)
    //  where @u and @v are the plane coordinates, @alpha is the corresponding angle, @beta is
    //  the opening angle and @R is the angle between a(t) and z_t, so (2*R/Pi) is in range [0,2].
    // Fold over when the deviation from z_t is large.
    if (scaling <= 1) {
      // At a deviation of a quarter turn (scaling 1) the two branches agree, so the mapping is
      // continuous.
      outGazeCentricPoint.swapTo(scaling, scaling * x, scaling * y);
    } else {
      // Folds back: radius 3π/4 gives scaling 1.5 and factor 2 - 1.5 = 0.5.
      outGazeCentricPoint.swapTo(scaling, (2 - scaling) * x, (2 - scaling) * y);
    }
    return outGazeCentricPoint;
  }

  /**
   * gazeCentricPointsList must already hold at least as many GazeCentricPoint entries as there are
   * inputs. Each one is overwritten in place. The result is a view of its first size entries.
   */
  public List transform(List accelDataList, List gazeCentricPointsList) {
    int size = accelDataList.size();
    for (int i = 0; i < size; i++) {
      // Change coordinate system.
      if (((TimedVec3) accelDataList.get(i)).isCloseToZero()) {
        // A near-zero sample borrows its nearest sample that is not near zero, or a small epsilon
        // vector if there is none.
        mNonZeroDataPoint = GetClosestNonZeroAccelPoint(accelDataList, i);
      } else {
        mNonZeroDataPoint = (TimedVec3) accelDataList.get(i);
      }
      transform(mNonZeroDataPoint, (GazeCentricPoint) gazeCentricPointsList.get(i));
    }
    return gazeCentricPointsList.subList(0, size);
  }
}
