// Stand-in for the clockwork system library's decomposable watch face NumberComponent (outside
// code no registry serves): a time-driven number the low-power display processor draws with a
// font component's digits.
package com.google.android.clockwork.decomposablewatchface;

import android.graphics.PointF;

public final class NumberComponent {
  private final int componentId;
  private final int zOrder;
  private final int fontComponentId;
  private final long msPerIncrement;
  private final long lowestValue;
  private final long highestValue;
  private final long timeOffsetMs;
  private final int minDigitsShown;
  private final PointF position;

  private NumberComponent(Builder builder) {
    this.componentId = builder.componentId;
    this.zOrder = builder.zOrder;
    this.fontComponentId = builder.fontComponentId;
    this.msPerIncrement = builder.msPerIncrement;
    this.lowestValue = builder.lowestValue;
    this.highestValue = builder.highestValue;
    this.timeOffsetMs = builder.timeOffsetMs;
    this.minDigitsShown = builder.minDigitsShown;
    this.position = builder.position;
  }

  public int getComponentId() {
    return componentId;
  }

  public int getZOrder() {
    return zOrder;
  }

  public int getFontComponentId() {
    return fontComponentId;
  }

  public long getMsPerIncrement() {
    return msPerIncrement;
  }

  public long getLowestValue() {
    return lowestValue;
  }

  public long getHighestValue() {
    return highestValue;
  }

  public long getTimeOffsetMs() {
    return timeOffsetMs;
  }

  public int getMinDigitsShown() {
    return minDigitsShown;
  }

  public PointF getPosition() {
    return position;
  }

  public static final class Builder {
    private int componentId;
    private int zOrder;
    private int fontComponentId;
    private long msPerIncrement;
    private long lowestValue;
    private long highestValue;
    private long timeOffsetMs;
    private int minDigitsShown;
    private PointF position = new PointF();

    public Builder setComponentId(int componentId) {
      this.componentId = componentId;
      return this;
    }

    public Builder setZOrder(int zOrder) {
      this.zOrder = zOrder;
      return this;
    }

    public Builder setFontComponentId(int fontComponentId) {
      this.fontComponentId = fontComponentId;
      return this;
    }

    public Builder setMsPerIncrement(long msPerIncrement) {
      this.msPerIncrement = msPerIncrement;
      return this;
    }

    public Builder setLowestValue(long lowestValue) {
      this.lowestValue = lowestValue;
      return this;
    }

    public Builder setHighestValue(long highestValue) {
      this.highestValue = highestValue;
      return this;
    }

    public Builder setTimeOffsetMs(long timeOffsetMs) {
      this.timeOffsetMs = timeOffsetMs;
      return this;
    }

    public Builder setMinDigitsShown(int minDigitsShown) {
      this.minDigitsShown = minDigitsShown;
      return this;
    }

    public Builder setPosition(PointF position) {
      this.position = new PointF(position.x, position.y);
      return this;
    }

    public NumberComponent build() {
      return new NumberComponent(this);
    }
  }
}
