// Stand-in for the handwriting recognition library's Stroke (not served by any registry).
package com.google.android.libraries.handwriting.base;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/** One pen stroke: its points in the order they were drawn. */
public class Stroke implements Parcelable {
  public final List<Point> points = new ArrayList<>();

  public static final Parcelable.Creator<Stroke> CREATOR = new Parcelable.Creator<Stroke>() {
    @Override
    public Stroke createFromParcel(Parcel in) {
      return new Stroke(in);
    }

    @Override
    public Stroke[] newArray(int size) {
      return new Stroke[size];
    }
  };

  public Stroke() {}

  /** A copy of the given stroke with its own point list (the points themselves do not change). */
  public Stroke(Stroke other) {
    points.addAll(other.points);
  }

  public Stroke(Parcel in) {
    int count = in.readInt();
    for (int i = 0; i < count; i++) {
      points.add(new Point(in.readFloat(), in.readFloat(), in.readLong()));
    }
  }

  /** Appends a point touched at the given time with the given pressure. */
  public void addPoint(float x, float y, long time, float pressure) {
    points.add(new Point(x, y, time, pressure));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(points.size());
    for (Point point : points) {
      out.writeFloat(point.x);
      out.writeFloat(point.y);
      out.writeLong(point.time);
    }
  }

  /** A point of a stroke and the time it was touched. */
  public static class Point {
    public final float x;
    public final float y;
    public final long time;
    public final float pressure;

    public Point(float x, float y, long time) {
      this(x, y, time, 0f);
    }

    public Point(float x, float y, long time, float pressure) {
      this.x = x;
      this.y = y;
      this.time = time;
      this.pressure = pressure;
    }
  }
}
