package com.android.clockwork.gestures.detector.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.TimerEvent;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Class used to store spherical coordinates.
 */
public final class GazeCentricPoint {

  // A-U-V as constants for cleanliness.
  public static final int U_AXIS = 1;
  public static final int V_AXIS = 2;
  /**
   * These ids are the only values CreateChannelIterator accepts; any other id throws.
   */
  public static final int A_AXIS = 0;
  public static final String U = "u";
  public static final String V = "v";
  public static final String A = "a";
  public static final Collection AXES = ImmutableSet.of(A_AXIS, U_AXIS, V_AXIS);

  public float a;  // "a" denotes the radius.
  /**
   * transform stores the scaled angle (0 to 2) in a and the plane coordinates in u and v.
   */
  public float u;
  public float v;

  /**
   * Each call returns a new iterator with no data; setData must be called before hasNext or next.
   */
  public static ChannelIterator CreateChannelIterator(int axis) {
    switch (axis) {
      case A_AXIS:
        return new AChannelIterator();
      case U_AXIS:
        return new UChannelIterator();
      case V_AXIS:
        return new VChannelIterator();
    }
    throw new IllegalArgumentException(
        TimerEvent.wrapInt(axis, "The axis id ", " is not correct."));
  }

  /**
   * Creates an immutable map containing all channel iterators for the fields of this class.
   * This is useful, for instance, since you can iterate on all the axes of a
   * {@link GazeCentricPoint} just by iterating over the values of the return value of this
   * method.
   *
   * @return an immutable map containing all channel iterators for the fields of this class.
   */
  public static ImmutableMap createImmutableMapOfChannelIterators() {
    return ImmutableMap.of(
        A, CreateChannelIterator(A_AXIS),
        U, CreateChannelIterator(U_AXIS),
        V, CreateChannelIterator(V_AXIS));
  }

  /**
   * Appends without clearing, to prepare output slots for transform(List, List).
   */
  public static void fillListWithNewInstances(
      List listOfGazeCentricPoints, int numInstances) {
    for (int i = 0; i < numInstances; i++) {
      listOfGazeCentricPoints.add(new GazeCentricPoint(0.0f, 0.0f, 0.0f));
    }
  }

  /**
   * Every iterator gets the same list but its own position in it.
   */
  public static void setDataForMapOfChannelIterators(
      ImmutableMap mapOfChannelIterators, List data) {
    for (Iterator entryI =
        mapOfChannelIterators.entrySet().iterator(); entryI.hasNext(); ) {
      ((ChannelIterator) ((Map.Entry) entryI.next()).getValue()).setData(data);
    }
  }

  public GazeCentricPoint(float a, float u, float v) {
    swapTo(a, u, v);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GazeCentricPoint)) {
      return false;
    }
    GazeCentricPoint r = (GazeCentricPoint) o;
    // Exact float comparison with no tolerance.
    return r.a == a && r.u == u && r.v == v;
  }

  @Override
  public int hashCode() {
    int hash = 17;
    hash = 31 * hash + Float.floatToIntBits(a == 0.0f ? 0.0f : a);
    hash = 31 * hash + Float.floatToIntBits(u == 0.0f ? 0.0f : u);
    return 31 * hash + Float.floatToIntBits(v == 0.0f ? 0.0f : v);
  }

  /**
   * Overwrites in place and returns this, so instances can be reused as outputs.
   */
  public GazeCentricPoint swapTo(float a, float u, float v) {
    this.a = a;
    this.u = u;
    this.v = v;
    return this;
  }

  private static class AChannelIterator extends ChannelIterator {

    @Override
    protected float getChannel(Object gazePoint) {
      GazeCentricPoint g = (GazeCentricPoint) gazePoint;
      return g.a;
    }
  }

  private static class UChannelIterator extends ChannelIterator {

    @Override
    protected float getChannel(Object gazePoint) {
      GazeCentricPoint g = (GazeCentricPoint) gazePoint;
      return g.u;
    }
  }

  private static class VChannelIterator extends ChannelIterator {

    @Override
    protected float getChannel(Object gazePoint) {
      GazeCentricPoint g = (GazeCentricPoint) gazePoint;
      return g.v;
    }
  }

}
