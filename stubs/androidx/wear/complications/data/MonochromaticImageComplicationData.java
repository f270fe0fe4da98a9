// Stand-in for the androidx wear complications data library's MonochromaticImageComplicationData (not served by any registry).
package androidx.wear.complications.data;

/** Complication data that is a single tintable image. */
public final class MonochromaticImageComplicationData extends ComplicationData {
  private final MonochromaticImage image;
  private final ComplicationText contentDescription;

  private MonochromaticImageComplicationData(Builder b) {
    super(ComplicationType.MONOCHROMATIC_IMAGE, b.tapAction);
    this.image = b.image;
    this.contentDescription = b.contentDescription;
  }

  public MonochromaticImage getMonochromaticImage() {
    return image;
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {
    putImages(builder, image, null);
    if (contentDescription != null && contentDescription != ComplicationText.EMPTY) {
      builder.setContentDescription(wire(contentDescription));
    }
  }

  /** Builds the data from its image and content description. */
  public static final class Builder extends BaseBuilder<Builder, MonochromaticImageComplicationData> {
    final MonochromaticImage image;
    final ComplicationText contentDescription;

    public Builder(MonochromaticImage image, ComplicationText contentDescription) {
      this.image = image;
      this.contentDescription = contentDescription;
    }

    @Override
    public MonochromaticImageComplicationData build() {
      return new MonochromaticImageComplicationData(this);
    }
  }
}
