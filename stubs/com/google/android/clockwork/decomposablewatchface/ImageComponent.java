// Stand-in for the clockwork system library's decomposable watch face ImageComponent (outside
// code no registry serves): an image that the low-power display processor draws.
package com.google.android.clockwork.decomposablewatchface;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Icon;

public final class ImageComponent {
  private final int componentId;
  private final int zOrder;
  private final Icon image;
  private final RectF bounds;
  private final PointF pivot;
  private final float degreesPerDay;
  private final float degreesPerStep;
  private final float offsetDegrees;

  private ImageComponent(Builder builder) {
    this.componentId = builder.componentId;
    this.zOrder = builder.zOrder;
    this.image = builder.image;
    this.bounds = builder.bounds;
    this.pivot = builder.pivot;
    this.degreesPerDay = builder.degreesPerDay;
    this.degreesPerStep = builder.degreesPerStep;
    this.offsetDegrees = builder.offsetDegrees;
  }

  public int getComponentId() {
    return componentId;
  }

  public int getZOrder() {
    return zOrder;
  }

  public Icon getImage() {
    return image;
  }

  public RectF getBounds() {
    return bounds;
  }

  public PointF getPivot() {
    return pivot;
  }

  public float getDegreesPerDay() {
    return degreesPerDay;
  }

  public float getDegreesPerStep() {
    return degreesPerStep;
  }

  public float getOffsetDegrees() {
    return offsetDegrees;
  }

  public static final class Builder {
    private int componentId;
    private int zOrder;
    private Icon image;
    private RectF bounds = new RectF(0, 0, 1, 1);
    private PointF pivot;
    private float degreesPerDay;
    private float degreesPerStep;
    private float offsetDegrees;

    public Builder setComponentId(int componentId) {
      this.componentId = componentId;
      return this;
    }

    public Builder setZOrder(int zOrder) {
      this.zOrder = zOrder;
      return this;
    }

    public Builder setImage(Icon image) {
      this.image = image;
      return this;
    }

    public Builder setBounds(RectF bounds) {
      this.bounds = new RectF(bounds);
      return this;
    }

    public Builder setPivot(PointF pivot) {
      this.pivot = pivot;
      return this;
    }

    public Builder setDegreesPerDay(float degreesPerDay) {
      this.degreesPerDay = degreesPerDay;
      return this;
    }

    public Builder setDegreesPerStep(float degreesPerStep) {
      this.degreesPerStep = degreesPerStep;
      return this;
    }

    public Builder setOffsetDegrees(float offsetDegrees) {
      this.offsetDegrees = offsetDegrees;
      return this;
    }

    public ImageComponent build() {
      return new ImageComponent(this);
    }
  }
}
