// Stand-in for the wearable support library's TimeFormatText (not served by any registry).
package android.support.wearable.complications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.icu.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Shows the time being displayed in a date format pattern. */
public final class TimeFormatText implements TimeDependentText {
  public static final int STYLE_DEFAULT = 1;
  public static final int STYLE_UPPER_CASE = 2;
  public static final int STYLE_LOWER_CASE = 3;

  public static final Parcelable.Creator<TimeFormatText> CREATOR =
      new Parcelable.Creator<TimeFormatText>() {
        @Override
        public TimeFormatText createFromParcel(Parcel in) {
          return new TimeFormatText(in);
        }

        @Override
        public TimeFormatText[] newArray(int size) {
          return new TimeFormatText[size];
        }
      };

  private final String format;
  private final int style;
  private final TimeZone timeZone;

  public TimeFormatText(String format, int style, TimeZone timeZone) {
    this.format = format;
    this.style = style;
    this.timeZone = timeZone;
  }

  public TimeFormatText(Parcel in) {
    this.format = in.readString();
    this.style = in.readInt();
    String zone = in.readString();
    this.timeZone = zone == null ? null : TimeZone.getTimeZone(zone);
  }

  @Override
  public CharSequence getText(Context context, long dateTimeMillis) {
    // The platform's (ICU) patterns: the locale's best patterns use letters such as 'c'.
    SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
    if (timeZone != null) {
      dateFormat.setTimeZone(android.icu.util.TimeZone.getTimeZone(timeZone.getID()));
    }
    String text = dateFormat.format(new Date(dateTimeMillis));
    switch (style) {
      case STYLE_UPPER_CASE:
        return text.toUpperCase(Locale.getDefault());
      case STYLE_LOWER_CASE:
        return text.toLowerCase(Locale.getDefault());
      default:
        return text;
    }
  }

  /** The text changes at most once per the smallest unit of the pattern: second, minute or hour. */
  private long precision() {
    String letters = format.replaceAll("'[^']*'", "");
    if (letters.contains("S") || letters.contains("s")) {
      return 1000L;
    }
    if (letters.contains("m")) {
      return 60_000L;
    }
    if (letters.contains("H") || letters.contains("h") || letters.contains("k")
        || letters.contains("K") || letters.contains("a")) {
      return 3_600_000L;
    }
    return 86_400_000L;
  }

  @Override
  public boolean returnsSameText(long firstDateTimeMillis, long secondDateTimeMillis) {
    long offset = timeZone == null ? TimeZone.getDefault().getOffset(firstDateTimeMillis)
        : timeZone.getOffset(firstDateTimeMillis);
    long p = precision();
    return Math.floorDiv(firstDateTimeMillis + offset, p) == Math.floorDiv(secondDateTimeMillis + offset, p);
  }

  @Override
  public long getNextChangeTime(long fromTime) {
    long offset = timeZone == null ? TimeZone.getDefault().getOffset(fromTime) : timeZone.getOffset(fromTime);
    long p = precision();
    return (Math.floorDiv(fromTime + offset, p) + 1) * p - offset;
  }

  public String getFormatString() {
    return format;
  }

  public int getStyle() {
    return style;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(format);
    out.writeInt(style);
    out.writeString(timeZone == null ? null : timeZone.getID());
  }
}
