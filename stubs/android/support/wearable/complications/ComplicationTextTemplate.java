// Stand-in for the wearable support library's ComplicationTextTemplate (not served by any registry).
package android.support.wearable.complications;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

/**
 * A text made of several complication texts. With a template, the values fill its ^1, ^2, ...
 * placeholders; without one, the non-empty values are joined with a space.
 */
public final class ComplicationTextTemplate implements TimeDependentText {
  public static final Creator<ComplicationTextTemplate> CREATOR =
      new Creator<ComplicationTextTemplate>() {
        @Override
        public ComplicationTextTemplate createFromParcel(Parcel in) {
          CharSequence template = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
          ComplicationText[] texts = in.createTypedArray(ComplicationText.CREATOR);
          return new ComplicationTextTemplate(template, texts);
        }

        @Override
        public ComplicationTextTemplate[] newArray(int size) {
          return new ComplicationTextTemplate[size];
        }
      };

  private final CharSequence template;
  private final ComplicationText[] texts;

  public ComplicationTextTemplate(CharSequence template, ComplicationText[] texts) {
    this.template = template;
    this.texts = texts;
  }

  @Override
  public CharSequence getText(Context context, long dateTimeMillis) {
    CharSequence[] values = new CharSequence[texts.length];
    for (int i = 0; i < texts.length; i++) {
      values[i] = texts[i].getText(context, dateTimeMillis);
    }
    if (template != null) {
      return TextUtils.expandTemplate(template, values);
    }
    StringBuilder joined = new StringBuilder();
    for (CharSequence value : values) {
      if (TextUtils.isEmpty(value)) {
        continue;
      }
      if (joined.length() > 0) {
        joined.append(' ');
      }
      joined.append(value);
    }
    return joined;
  }

  @Override
  public boolean returnsSameText(long firstDateTimeMillis, long secondDateTimeMillis) {
    for (ComplicationText text : texts) {
      if (!text.returnsSameText(firstDateTimeMillis, secondDateTimeMillis)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public long getNextChangeTime(long fromTime) {
    long next = Long.MAX_VALUE;
    for (ComplicationText text : texts) {
      next = Math.min(next, text.getNextChangeTime(fromTime));
    }
    return next;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    TextUtils.writeToParcel(template, out, flags);
    out.writeTypedArray(texts, flags);
  }
}
