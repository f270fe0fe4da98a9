// Stand-in for the androidx wear complications data library's SmallImageComplicationData (not served by any registry).
package androidx.wear.complications.data;

/** Complication data that is a small image. */
public final class SmallImageComplicationData extends ComplicationData {
  private final SmallImage image;
  private final ComplicationText contentDescription;

  private SmallImageComplicationData(Builder b) {
    super(ComplicationType.SMALL_IMAGE, b.tapAction);
    this.image = b.image;
    this.contentDescription = b.contentDescription;
  }

  public SmallImage getSmallImage() {
    return image;
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {
    putImages(builder, null, image);
    if (contentDescription != null && contentDescription != ComplicationText.EMPTY) {
      builder.setContentDescription(wire(contentDescription));
    }
  }

  /** Builds the data from its image and content description. */
  public static final class Builder extends BaseBuilder<Builder, SmallImageComplicationData> {
    final SmallImage image;
    final ComplicationText contentDescription;

    public Builder(SmallImage image, ComplicationText contentDescription) {
      this.image = image;
      this.contentDescription = contentDescription;
    }

    @Override
    public SmallImageComplicationData build() {
      return new SmallImageComplicationData(this);
    }
  }
}
