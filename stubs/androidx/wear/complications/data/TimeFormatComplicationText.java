// Stand-in for the androidx wear complications data library's TimeFormatComplicationText (not served by any registry).
package androidx.wear.complications.data;

import android.content.Context;
import java.util.TimeZone;

/** A text showing the displayed time in a date format pattern. */
public final class TimeFormatComplicationText implements ComplicationText {
  private final android.support.wearable.complications.ComplicationText wire;

  private TimeFormatComplicationText(android.support.wearable.complications.ComplicationText wire) {
    this.wire = wire;
  }

  @Override
  public CharSequence getTextAt(Context context, long dateTimeMillis) {
    return wire.getText(context, dateTimeMillis);
  }

  @Override
  public android.support.wearable.complications.ComplicationText toWireComplicationText() {
    return wire;
  }

  /** Builds a time format text. */
  public static final class Builder {
    private final android.support.wearable.complications.ComplicationText.TimeFormatBuilder builder =
        new android.support.wearable.complications.ComplicationText.TimeFormatBuilder();

    public Builder(String format) {
      builder.setFormat(format);
    }

    public Builder setStyle(int style) {
      builder.setStyle(style);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      builder.setSurroundingText(title);
      return this;
    }

    public Builder setTimeZone(TimeZone timeZone) {
      builder.setTimeZone(timeZone);
      return this;
    }

    public TimeFormatComplicationText build() {
      return new TimeFormatComplicationText(builder.build());
    }
  }
}
