// Stand-in for the androidx wear complications data library's RangedValueComplicationData (not served by any registry).
package androidx.wear.complications.data;

/** Complication data with a value within a range, and optionally a text, title and image. */
public final class RangedValueComplicationData extends ComplicationData {
  private final float value;
  private final float min;
  private final float max;
  private final ComplicationText contentDescription;
  private final ComplicationText text;
  private final ComplicationText title;
  private final MonochromaticImage monochromaticImage;

  private RangedValueComplicationData(Builder b) {
    super(ComplicationType.RANGED_VALUE, b.tapAction);
    this.value = b.value;
    this.min = b.min;
    this.max = b.max;
    this.contentDescription = b.contentDescription;
    this.text = b.text;
    this.title = b.title;
    this.monochromaticImage = b.monochromaticImage;
  }

  public float getValue() {
    return value;
  }

  public float getMin() {
    return min;
  }

  public float getMax() {
    return max;
  }

  public ComplicationText getText() {
    return text;
  }

  /**
   * Unlike the library's class, this stub has no getters for the title, content description or
   * image, and keeps no small image set on its builder.
   */
  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {
    builder.setValue(value).setMinValue(min).setMaxValue(max);
    builder.setShortText(wire(text));
    builder.setShortTitle(wire(title));
    if (contentDescription != null && contentDescription != ComplicationText.EMPTY) {
      builder.setContentDescription(wire(contentDescription));
    }
    putImages(builder, monochromaticImage, null);
  }

  /** Builds the data from its value, range and content description. */
  public static final class Builder extends BaseBuilder<Builder, RangedValueComplicationData> {
    final float value;
    final float min;
    final float max;
    final ComplicationText contentDescription;
    ComplicationText text;

    public Builder(float value, float min, float max, ComplicationText contentDescription) {
      this.value = value;
      this.min = min;
      this.max = max;
      this.contentDescription = contentDescription;
    }

    public Builder setText(ComplicationText text) {
      this.text = text;
      return this;
    }

    @Override
    public RangedValueComplicationData build() {
      return new RangedValueComplicationData(this);
    }
  }
}
