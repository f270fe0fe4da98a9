// Stand-in for the androidx wear complications data library's ComplicationData (not served by any registry).
package androidx.wear.complications.data;

import android.app.PendingIntent;

/**
 * Complication data of one type. Its wire form, sent to watch faces, is the support library's
 * ComplicationData of the matching wire type.
 */
public abstract class ComplicationData {
  public static final int TYPE_SHORT_TEXT = 3;
  public static final int TYPE_LONG_TEXT = 4;

  private final ComplicationType type;
  private final PendingIntent tapAction;

  protected ComplicationData(ComplicationType type, PendingIntent tapAction) {
    this.type = type;
    this.tapAction = tapAction;
  }

  public ComplicationType getType() {
    return type;
  }

  public PendingIntent getTapAction() {
    return tapAction;
  }

  /** The support library form of this data. */
  public android.support.wearable.complications.ComplicationData asWireComplicationData() {
    android.support.wearable.complications.ComplicationData.Builder builder =
        new android.support.wearable.complications.ComplicationData.Builder(type.wireType);
    fillWireFields(builder);
    if (tapAction != null) {
      builder.setTapAction(tapAction);
    }
    return builder.build();
  }

  /** Puts this type's fields into the wire builder. */
  protected abstract void fillWireFields(android.support.wearable.complications.ComplicationData.Builder builder);

  static android.support.wearable.complications.ComplicationText wire(ComplicationText text) {
    return text == null ? null : text.toWireComplicationText();
  }

  /** Builder steps every type shares. */
  public abstract static class BaseBuilder<B extends BaseBuilder<B, D>, D extends ComplicationData> {
    PendingIntent tapAction;
    ComplicationText title;
    MonochromaticImage monochromaticImage;
    SmallImage smallImage;

    @SuppressWarnings("unchecked")
    public B setTapAction(PendingIntent tapAction) {
      this.tapAction = tapAction;
      return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setTitle(ComplicationText title) {
      this.title = title;
      return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setMonochromaticImage(MonochromaticImage image) {
      this.monochromaticImage = image;
      return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setSmallImage(SmallImage image) {
      this.smallImage = image;
      return (B) this;
    }

    public abstract D build();
  }

  static void putImages(
      android.support.wearable.complications.ComplicationData.Builder builder,
      MonochromaticImage monochromaticImage,
      SmallImage smallImage) {
    if (monochromaticImage != null) {
      builder.setIcon(monochromaticImage.getImage());
      if (monochromaticImage.getAmbientImage() != null) {
        builder.setBurnInProtectionIcon(monochromaticImage.getAmbientImage());
      }
    }
    if (smallImage != null) {
      builder.setSmallImage(smallImage.getImage());
      builder.setImageStyle(smallImage.getType().getWireStyle());
    }
  }
}
