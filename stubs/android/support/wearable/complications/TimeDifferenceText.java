// Stand-in for the wearable support library's TimeDifferenceText (not served by any registry).
package android.support.wearable.complications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/** Shows the time span between the time displayed and a reference period, e.g. "5m". */
public final class TimeDifferenceText implements TimeDependentText {
  public static final int STYLE_STOPWATCH = 1;
  public static final int STYLE_SHORT_SINGLE_UNIT = 2;
  public static final int STYLE_SHORT_DUAL_UNIT = 3;
  public static final int STYLE_WORDS_SINGLE_UNIT = 4;
  public static final int STYLE_SHORT_WORDS_SINGLE_UNIT = 5;

  public static final Parcelable.Creator<TimeDifferenceText> CREATOR =
      new Parcelable.Creator<TimeDifferenceText>() {
        @Override
        public TimeDifferenceText createFromParcel(Parcel in) {
          return new TimeDifferenceText(in);
        }

        @Override
        public TimeDifferenceText[] newArray(int size) {
          return new TimeDifferenceText[size];
        }
      };

  private final long referencePeriodStart;
  private final long referencePeriodEnd;
  private final int style;
  private final boolean showNowText;

  public TimeDifferenceText(long referencePeriodStart, long referencePeriodEnd, int style, boolean showNowText) {
    this.referencePeriodStart = referencePeriodStart;
    this.referencePeriodEnd = referencePeriodEnd;
    this.style = style;
    this.showNowText = showNowText;
  }

  public TimeDifferenceText(Parcel in) {
    this.referencePeriodStart = in.readLong();
    this.referencePeriodEnd = in.readLong();
    this.style = in.readInt();
    this.showNowText = in.readInt() != 0;
  }

  private long differenceMillis(long time) {
    if (time < referencePeriodStart) {
      return referencePeriodStart - time;
    }
    if (time > referencePeriodEnd) {
      return time - referencePeriodEnd;
    }
    return 0;
  }

  @Override
  public CharSequence getText(Context context, long dateTimeMillis) {
    long diff = differenceMillis(dateTimeMillis);
    // The "Now" text is a fixed English string in this stub, whereas the library takes it from its
    // localized resources.
    if (diff == 0 && showNowText) {
      return "Now";
    }
    long seconds = diff / 1000;
    long minutes = (diff + 59_999) / 60_000;
    if (style == STYLE_STOPWATCH) {
      long h = seconds / 3600;
      long m = (seconds / 60) % 60;
      long s = seconds % 60;
      return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
    // Every style other than STYLE_STOPWATCH gives one short unit here, such as "5m", "3h" or
    // "2d". The library gives two units for STYLE_SHORT_DUAL_UNIT and words for the word styles.
    if (minutes < 60) {
      return minutes + "m";
    }
    long hours = (minutes + 59) / 60;
    if (hours < 24) {
      return hours + "h";
    }
    return ((hours + 23) / 24) + "d";
  }

  @Override
  public boolean returnsSameText(long firstDateTimeMillis, long secondDateTimeMillis) {
    long unit = style == STYLE_STOPWATCH ? 1000 : 60_000;
    return (differenceMillis(firstDateTimeMillis) + unit - 1) / unit
        == (differenceMillis(secondDateTimeMillis) + unit - 1) / unit;
  }

  @Override
  public long getNextChangeTime(long fromTime) {
    long unit = style == STYLE_STOPWATCH ? 1000 : 60_000;
    return (fromTime / unit + 1) * unit;
  }

  public long getReferencePeriodStart() {
    return referencePeriodStart;
  }

  public long getReferencePeriodEnd() {
    return referencePeriodEnd;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(referencePeriodStart);
    out.writeLong(referencePeriodEnd);
    out.writeInt(style);
    out.writeInt(showNowText ? 1 : 0);
  }
}
