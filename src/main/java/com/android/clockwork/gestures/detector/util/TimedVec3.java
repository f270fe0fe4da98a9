package com.android.clockwork.gestures.detector.util;

import android.util.Log;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import unnamed.TimerEvent;
import com.google.common.base.Preconditions;

/**
 * A minimal class for handling arithmetic operations on points in R^3, together with the
 * timestamp of the point. Supports dot and cross products, norms, normalization, division and
 * multiplication by a scalar.
 */
public final class TimedVec3 implements Copyable {
  private static final float EPSILON = 1e-6f;
  private static final String TAG = TimedVec3.class.getSimpleName();

  public static final int X_AXIS = 0;
  public static final String X = "x";
  public static final int Y_AXIS = 1;
  public static final String Y = "y";
  public static final int Z_AXIS = 2;
  public static final String Z = "z";
  public static final int NORM = 3;
  /**
   * Only X, Y and Z are listed. NORM is accepted by CreateChannelIterator but is not an axis here.
   */
  public static final Collection<Integer> AXES = ImmutableSet.of(X_AXIS, Y_AXIS, Z_AXIS);

  public long t;
  public float x;
  public float y;
  public float z;

  public TimedVec3(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    init(other.t, other.x, other.y, other.z);
  }

  public TimedVec3(long t, float x, float y, float z) { init(t, x, y, z); }

  private void init(long t_, float x_, float y_, float z_) {
    t = t_;
    x = x_;
    y = y_;
    z = z_;
  }

  private static boolean isInputCorrectFormat(String[] fn) {
    if (fn == null || fn.length != 5) {
      return false;
    }
    return true;
  }

  public float angleBetween(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    final float thisNorm = this.norm();
    // The result is in radians, in [0, π], from acos. Both vectors are scaled to unit length
    // first, so (1, 0, 0) and (0, 2, 0) give π/2.
    final float thisV_X = x / thisNorm;
    final float thisV_Y = y / thisNorm;
    final float thisV_Z = z / thisNorm;

    final float otherNorm = other.norm();
    final float otherV_X = other.x / otherNorm;
    final float otherV_Y = other.y / otherNorm;
    final float otherV_Z = other.z / otherNorm;

    final float dotProduct = thisV_X * otherV_X + thisV_Y * otherV_Y + thisV_Z * otherV_Z;
    return (float) Math.acos(dotProduct);
  }

  /** Returns a new instance holding a copy of the data. */
  @Override
  public TimedVec3 clone() {
    return new TimedVec3(this);
  }

  /** Copies the timestamp and coordinates into |to|. */
  public void copyTo(TimedVec3 to) {
    to.swapTo(t, x, y, z);
  }

  @Override
  public void copyTo(Object to) {
    copyTo((TimedVec3) to);
  }

  /** Resets the timestamp and all values to 0. */
  public TimedVec3 clear() {
    swapTo(0, 0, 0, 0);
    return this;
  }

  /**
   * Computes the cross product of {@code this} x {@code other}.
   * Notice that this operation is not commutative, the order of
   * a.cross(b) is not the same as b.cross(a)
   * The cross operation is performed in-place, modifying the instance that is being worked on.
   */
  public TimedVec3 cross(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    // All three components go into locals before any field is written, because each one reads the
    // old x, y and z. This also makes a.cross(a) come out as zero. For example, (1, 0, 0) x (0, 1,
    // 0) = (0, 0, 1), and the reverse order gives (0, 0, -1). The timestamp is kept.
    final long newT = t;
    final float newX = (y * other.z) - (z * other.y);
    final float newY = (z * other.x) - (x * other.z);
    final float newZ = (x * other.y)-  (y * other.x);
    swapTo(newT, newX, newY, newZ);
    return this;
  }

  /** Euclidean distance to |other|. */
  public float diffNorm(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    final float diffX = x - other.x;
    final float diffY = y - other.y;
    final float diffZ = z - other.z;
    return (float) Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ);
  }

  /**
   * Computes the dot product, AKA the inner product between this point-tuple and another.
   */
  public float dotProduct(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    return x * other.x + y * other.y + z * other.z;
  }

  /** Compares a {@link TimedVec3} by comparing the values of the 3D coordinates */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TimedVec3)) {
      return false;
    }
    TimedVec3 rhs = (TimedVec3) obj;
    // The timestamp is ignored. Float.compare treats NaN as equal to itself and 0.0f as different
    // from -0.0f.
    return Float.compare(rhs.x, x) == 0 && Float.compare(rhs.y, y) == 0 && Float.compare(rhs.z, z) == 0;
  }

  /** Computes the Euclidean norm, sqrt{dotProduct(this, this)} */
  public float norm() {
    return (float) Math.sqrt(dotProduct(this));
  }

  public TimedVec3 normalize() {
    normalizeTo(this);
    return this;
  }

  public TimedVec3 normalizeTo(TimedVec3 result) {
    float norm_val = norm();
    try {
      // A zero-length vector makes divideTo throw. The fallback divides by 1, which copies this
      // vector, timestamp included, unchanged into |result|.
      divideTo(norm_val, result);
    } catch (Exception e) {
      Log.w(TAG, "Warning> Exception during normalizeTo. " + e.getMessage());
      divideTo(1, result);
    }
    return result;
  }

  /**
   * Sets the timestamp and the coordinates, reusing this instance.
   */
  public TimedVec3 swapTo(long t_, float x_, float y_, float z_) {
    init(t_, x_, y_, z_);
    return this;
  }

  @Override
  public int hashCode() {
    // This uses the same fields as equals, and floatToIntBits agrees with Float.compare, so equal
    // vectors get equal hashes.
    int result = 17;
    result = 31 * result + Float.floatToIntBits(x);
    result = 31 * result + Float.floatToIntBits(y);
    result = 31 * result + Float.floatToIntBits(z);
    return result;
  }

  /**
   * Checks if all its
   * coordinates are close to zero and returns the corresponding boolean (true or false).
   *
   * @return true if the absolute values of all point coordinates are lower than a small
   * |epsilon|, false otherwise.
   */
  public boolean isCloseToZero() {
    // Each axis is tested on its own against a strict bound, not the norm.
    return Math.abs(x) < EPSILON && Math.abs(y) < EPSILON && Math.abs(z) < EPSILON;
  }

  /**
   * Divides all coordinates by the provided |scalar| and stores them, together with the
   * timestamp, into |result|.
   * @throws IllegalArgumentException if 0 is provided as a scalar value and the
   * resulting product would be a set of Infinity values.
   */
  public TimedVec3 divideTo(float scalar, TimedVec3 result) {
    Preconditions.checkNotNull(result);
    // This also rejects NaN, since Math.abs(NaN) > 0 is false. For example, (3, 4, 0) divided by 5
    // gives (0.6, 0.8, 0).
    Preconditions.checkArgument(Math.abs(scalar) > 0.0f, "The divisor cannot be 0.");
    result.t = t;
    // |result| may be this instance, as it is when normalize() calls in. Each coordinate reads
    // only its own old value, so the in-place case still gives the right values.
    result.x = x / scalar;
    result.y = y / scalar;
    result.z = z / scalar;
    return result;
  }

  /**
   * Computes the multiplication by a scalar in-place.
   */
  public TimedVec3 times(float val) {
    swapTo(t, x * val, y * val, z * val);
    return this;
  }

  @Override
  public String toString() {
    String repr = "t=" + t;
    repr += " | x=" + x;
    repr += ", y=" + y;
    repr += ", z=" + z;
    return repr;
  }

  /**
   * Initializes a channel iterator for the requested axis values ({@link TimedVec3} X, Y, Z) or
   * for the norm.
   */
  public static ChannelIterator CreateChannelIterator(int axis) {
    switch (axis) {
      case X_AXIS:
        return new XChannelIterator();
      case Y_AXIS:
        return new YChannelIterator();
      case Z_AXIS:
        return new ZChannelIterator();
      case NORM:
        return new NormIterator();
      default:
        throw new IllegalArgumentException(
            TimerEvent.wrapInt(axis, "The axis id ", " is not correct."));
    }
  }

  public static ImmutableMap createImmutableMapOfChannelIterators() {
    // NORM is left out. Each call builds new iterators, so two maps never share an iterator.
    return ImmutableMap.of(X, CreateChannelIterator(X_AXIS),
                           Y, CreateChannelIterator(Y_AXIS),
                           Z, CreateChannelIterator(Z_AXIS));
  }

  public static void fillListWithNewInstances(List<TimedVec3> stringList, int n) {
    Preconditions.checkNotNull(stringList);
    // This appends n zeroed instances after any existing elements, and n <= 0 adds nothing.
    for (int i = 0; i < n; ++i) {
      stringList.add(new TimedVec3(0, 0, 0, 0));
    }
  }

  /**
   * Creates an instance of {@link TimedVec3} from an array of strings with the data
   * of {@code fn}, where fn is an array of exactly 5 strings with the definition:
   * {timeMs anyword x y z}
   * @param fn an array of 5 fields as indicated above.
   * @return a reference to an instance of a {@link TimedVec3}, initialized with data
   * parsed from the provided {@code fn} input, or null if the input has the wrong format.
   */
  public static TimedVec3 getTimedVecFrom(String[] fn) {
    if (!isInputCorrectFormat(fn)) {
      Log.w(TAG, "The array of strings must have 5 values: [timeMs <anyword> x y z]");
      return null;
    }

    // fn[1] is never read. A non-numeric field throws NumberFormatException rather than returning
    // null. For example, {"1500", "acc", "0.1", "9.8", "0.0"} gives t = 1500 and (0.1, 9.8, 0.0).
    long t = Long.parseLong(fn[0]);
    float x = Float.parseFloat(fn[2]);
    float y = Float.parseFloat(fn[3]);
    float z = Float.parseFloat(fn[4]);
    return new TimedVec3(t, x, y, z);
  }

  public static void setDataForMapOfChannelIterators(
      ImmutableMap<String, ChannelIterator> mapOfChannelIterators, List<TimedVec3> data) {
    for (Map.Entry<String, ChannelIterator> entry : mapOfChannelIterators.entrySet()) {
      ChannelIterator it = entry.getValue();
      // Every iterator in the map is given the same |data| list.
      it.setData(data);
    }
  }

  /**
   * The norm channel iterator over a set of {@link TimedVec3} points.
   */
  private static class NormIterator extends ChannelIterator {
    NormIterator() {
      super();
    }

    public float getChannel(TimedVec3 C) {
      return C.norm();
    }

    @Override
    public float getChannel(Object o) {
      // Passing anything other than a TimedVec3 makes this cast throw ClassCastException.
      return getChannel((TimedVec3) o);
    }
  }

  /**
   * The XChannel iterator over a set of {@link TimedVec3} points.
   */
  private static class XChannelIterator extends ChannelIterator {
    XChannelIterator() {
      super();
    }

    public float getChannel(TimedVec3 C) {
      return C.x;
    }

    @Override
    public float getChannel(Object o) {
      return getChannel((TimedVec3) o);
    }
  }

  /**
   * The YChannel iterator over a set of {@link TimedVec3} points.
   */
  private static class YChannelIterator extends ChannelIterator {
    YChannelIterator() {
      super();
    }

    public float getChannel(TimedVec3 C) {
      return C.y;
    }

    @Override
    public float getChannel(Object o) {
      return getChannel((TimedVec3) o);
    }
  }

  /**
   * The ZChannel iterator over a set of {@link TimedVec3} points.
   */
  private static class ZChannelIterator extends ChannelIterator {
    ZChannelIterator() {
      super();
    }

    public float getChannel(TimedVec3 C) {
      return C.z;
    }

    @Override
    public float getChannel(Object o) {
      return getChannel((TimedVec3) o);
    }
  }
}
