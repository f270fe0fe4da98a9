// Stand-in for the androidx wear complications data library's ShortTextComplicationData (not served by any registry).
package androidx.wear.complications.data;

import android.app.PendingIntent;

/** Complication data with a text, and optionally a title and an image. */
public final class ShortTextComplicationData extends ComplicationData {
  private final ComplicationText text;
  private final ComplicationText contentDescription;
  private final ComplicationText title;
  private final MonochromaticImage monochromaticImage;
  private final SmallImage smallImage;

  private ShortTextComplicationData(Builder b) {
    super(ComplicationType.SHORT_TEXT, b.tapAction);
    this.text = b.text;
    this.contentDescription = b.contentDescription;
    this.title = b.title;
    this.monochromaticImage = b.monochromaticImage;
    this.smallImage = b.smallImage;
  }

  public ComplicationText getText() {
    return text;
  }

  public ComplicationText getTitle() {
    return title;
  }

  public ComplicationText getContentDescription() {
    return contentDescription;
  }

  public MonochromaticImage getMonochromaticImage() {
    return monochromaticImage;
  }

  public SmallImage getSmallImage() {
    return smallImage;
  }

  @Override
  protected void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder) {
    builder.setShortText(wire(text));
    builder.setShortTitle(wire(title));
    if (contentDescription != null && contentDescription != ComplicationText.EMPTY) {
      builder.setContentDescription(wire(contentDescription));
    }
    // Here putImages drops the small image's ambient version, while the library sends it as the
    // burn-in protection small image.
    putImages(builder, monochromaticImage, smallImage);
  }

  /** Builds the data from its text and content description. */
  public static final class Builder extends BaseBuilder<Builder, ShortTextComplicationData> {
    final ComplicationText text;
    final ComplicationText contentDescription;

    public Builder(ComplicationText text, ComplicationText contentDescription) {
      this.text = text;
      this.contentDescription = contentDescription;
    }

    @Override
    public ShortTextComplicationData build() {
      return new ShortTextComplicationData(this);
    }
  }
}
