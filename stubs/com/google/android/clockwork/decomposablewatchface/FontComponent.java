// Stand-in for the clockwork system library's decomposable watch face FontComponent (outside code
// no registry serves): a strip of digit glyphs for the low-power display processor.
package com.google.android.clockwork.decomposablewatchface;

import android.graphics.drawable.Icon;

public final class FontComponent {
  private final int componentId;
  private final Icon image;
  private final int digitCount;

  private FontComponent(Builder builder) {
    this.componentId = builder.componentId;
    this.image = builder.image;
    this.digitCount = builder.digitCount;
  }

  public int getComponentId() {
    return componentId;
  }

  public Icon getImage() {
    return image;
  }

  public int getDigitCount() {
    return digitCount;
  }

  public static final class Builder {
    private int componentId;
    private Icon image;
    private int digitCount;

    public Builder setComponentId(int componentId) {
      this.componentId = componentId;
      return this;
    }

    public Builder setImage(Icon image) {
      this.image = image;
      return this;
    }

    public Builder setDigitCount(int digitCount) {
      this.digitCount = digitCount;
      return this;
    }

    public FontComponent build() {
      return new FontComponent(this);
    }
  }
}
