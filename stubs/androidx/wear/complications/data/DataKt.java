// Stand-in for the androidx wear complications data library's Data.kt functions (not served by any registry).
package androidx.wear.complications.data;

import android.content.Context;

/** Conversions between the wire (support library) data and this library's data. */
public final class DataKt {
  private DataKt() {}

  /** The wire data as this library's data; types without an API form become NoData. */
  public static ComplicationData toApiComplicationData(android.support.wearable.complications.ComplicationData wire) {
    ComplicationType type = ComplicationType.fromWireType(wire.getType());
    ComplicationText description = text(wire.getContentDescription());
    if (description == null) {
      description = ComplicationText.EMPTY;
    }
    switch (type) {
      case SHORT_TEXT:
        return new ShortTextComplicationData.Builder(text(wire.getShortText()), description)
            .setTitle(text(wire.getShortTitle()))
            .setMonochromaticImage(monochromatic(wire))
            .setSmallImage(small(wire))
            .setTapAction(wire.getTapAction())
            .build();
      case LONG_TEXT:
        return new LongTextComplicationData.Builder(text(wire.getLongText()), description)
            .setTitle(text(wire.getLongTitle()))
            .setMonochromaticImage(monochromatic(wire))
            .setSmallImage(small(wire))
            .setTapAction(wire.getTapAction())
            .build();
      case RANGED_VALUE:
        return new RangedValueComplicationData.Builder(
                wire.getRangedValue(), wire.getRangedMinValue(), wire.getRangedMaxValue(), description)
            .setText(text(wire.getShortText()))
            .setTitle(text(wire.getShortTitle()))
            .setMonochromaticImage(monochromatic(wire))
            .setTapAction(wire.getTapAction())
            .build();
      case MONOCHROMATIC_IMAGE:
        return new MonochromaticImageComplicationData.Builder(monochromatic(wire), description)
            .setTapAction(wire.getTapAction())
            .build();
      case SMALL_IMAGE:
        return new SmallImageComplicationData.Builder(small(wire), description)
            .setTapAction(wire.getTapAction())
            .build();
      // EMPTY, NOT_CONFIGURED, PHOTO_IMAGE and NO_PERMISSION wire data also fall here and become
      // NoData. The library converts each of these to its own data class, such as
      // EmptyComplicationData for EMPTY.
      default:
        return new NoDataComplicationData();
    }
  }

  /** The wire (support library) text as an API text; null stays null. */
  public static ComplicationText toApiComplicationText(android.support.wearable.complications.ComplicationText wire) {
    return text(wire);
  }

  private static ComplicationText text(android.support.wearable.complications.ComplicationText wire) {
    if (wire == null) {
      return null;
    }
    return new ComplicationText() {
      @Override
      public CharSequence getTextAt(Context context, long dateTimeMillis) {
        return wire.getText(context, dateTimeMillis);
      }

      @Override
      public android.support.wearable.complications.ComplicationText toWireComplicationText() {
        return wire;
      }
    };
  }

  private static MonochromaticImage monochromatic(android.support.wearable.complications.ComplicationData wire) {
    return wire.getIcon() == null ? null
        : new MonochromaticImage.Builder(wire.getIcon()).setAmbientImage(wire.getBurnInProtectionIcon()).build();
  }

  private static SmallImage small(android.support.wearable.complications.ComplicationData wire) {
    if (wire.getSmallImage() == null) {
      return null;
    }
    SmallImageType type = wire.getImageStyle() == SmallImageType.PHOTO.getWireStyle() ? SmallImageType.PHOTO : SmallImageType.ICON;
    return new SmallImage.Builder(wire.getSmallImage(), type).build();
  }
}
