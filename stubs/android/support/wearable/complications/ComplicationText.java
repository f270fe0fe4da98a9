// Stand-in for the wearable support library's ComplicationText (not served by any registry).
package android.support.wearable.complications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** Text of a complication: plain text, or a time dependent text shown in place of it. */
public final class ComplicationText implements Parcelable, TimeDependentText {
  public static final ComplicationText EMPTY = plainText("");

  public static final Creator<ComplicationText> CREATOR =
      new Creator<ComplicationText>() {
        @Override
        public ComplicationText createFromParcel(Parcel in) {
          return new ComplicationText(in);
        }

        @Override
        public ComplicationText[] newArray(int size) {
          return new ComplicationText[size];
        }
      };

  private final CharSequence surroundingText;
  private final TimeDependentText timeDependentText;

  private ComplicationText(CharSequence surroundingText, TimeDependentText timeDependentText) {
    this.surroundingText = surroundingText;
    this.timeDependentText = timeDependentText;
  }

  private ComplicationText(Parcel in) {
    this.surroundingText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    this.timeDependentText = in.readParcelable(ComplicationText.class.getClassLoader());
  }

  public static ComplicationText plainText(CharSequence text) {
    return new ComplicationText(text, null);
  }

  /** A time dependent text, e.g. a TimeDifferenceText or TimeFormatText. */
  public static ComplicationText timeDependentText(TimeDependentText text) {
    return new ComplicationText(null, text);
  }

  @Override
  public CharSequence getText(Context context, long dateTimeMillis) {
    if (timeDependentText == null) {
      return surroundingText;
    }
    CharSequence timePart = timeDependentText.getText(context, dateTimeMillis);
    if (surroundingText == null) {
      return timePart;
    }
    return TextUtils.expandTemplate(surroundingText, timePart);
  }

  @Override
  public boolean returnsSameText(long firstDateTimeMillis, long secondDateTimeMillis) {
    return timeDependentText == null
        || timeDependentText.returnsSameText(firstDateTimeMillis, secondDateTimeMillis);
  }

  @Override
  public long getNextChangeTime(long fromTime) {
    return timeDependentText == null ? Long.MAX_VALUE : timeDependentText.getNextChangeTime(fromTime);
  }

  public boolean isTimeDependent() {
    return timeDependentText != null;
  }

  public boolean isAlwaysEmpty() {
    return timeDependentText == null && TextUtils.isEmpty(surroundingText);
  }

  /** Texts of this library carry no expression; the newer expression form is not supported. */
  public Object getExpression() {
    return null;
  }

  public CharSequence getSurroundingText() {
    return surroundingText;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    TextUtils.writeToParcel(surroundingText, out, flags);
    out.writeParcelable(timeDependentText, flags);
  }

  @Override
  public String toString() {
    return "ComplicationText{" + surroundingText + (timeDependentText == null ? "" : ", " + timeDependentText) + "}";
  }

  /** Builds a text that shows the given time in a date format pattern. */
  /** Builds a text showing the time to or since a reference period. */
  public static final class TimeDifferenceBuilder {
    private long referencePeriodStart = 0;
    private long referencePeriodEnd = Long.MAX_VALUE;
    private int style = TimeDifferenceText.STYLE_SHORT_DUAL_UNIT;
    private boolean showNowText = true;
    private CharSequence surroundingText;

    public TimeDifferenceBuilder setReferencePeriodStart(long referencePeriodStart) {
      this.referencePeriodStart = referencePeriodStart;
      return this;
    }

    public TimeDifferenceBuilder setReferencePeriodEnd(long referencePeriodEnd) {
      this.referencePeriodEnd = referencePeriodEnd;
      return this;
    }

    public TimeDifferenceBuilder setStyle(int style) {
      this.style = style;
      return this;
    }

    public TimeDifferenceBuilder setShowNowText(boolean showNowText) {
      this.showNowText = showNowText;
      return this;
    }

    public TimeDifferenceBuilder setSurroundingText(CharSequence surroundingText) {
      this.surroundingText = surroundingText;
      return this;
    }

    public ComplicationText build() {
      if (referencePeriodEnd < referencePeriodStart) {
        throw new IllegalStateException("Reference period end must not be before start.");
      }
      return new ComplicationText(
          surroundingText,
          new TimeDifferenceText(referencePeriodStart, referencePeriodEnd, style, showNowText));
    }
  }

  public static final class TimeFormatBuilder {
    private String format;
    private int style = TimeFormatText.STYLE_DEFAULT;
    private CharSequence surroundingText;
    private java.util.TimeZone timeZone;

    public TimeFormatBuilder setFormat(String format) {
      this.format = format;
      return this;
    }

    public TimeFormatBuilder setStyle(int style) {
      this.style = style;
      return this;
    }

    public TimeFormatBuilder setSurroundingText(CharSequence surroundingText) {
      this.surroundingText = surroundingText;
      return this;
    }

    public TimeFormatBuilder setTimeZone(java.util.TimeZone timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    public ComplicationText build() {
      if (format == null) {
        throw new IllegalStateException("Format must be specified.");
      }
      return new ComplicationText(surroundingText, new TimeFormatText(format, style, timeZone));
    }
  }
}
