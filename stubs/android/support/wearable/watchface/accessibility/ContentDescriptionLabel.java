// Stand-in for the wearable support library's ContentDescriptionLabel (not served by any registry).
package android.support.wearable.watchface.accessibility;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.text.TextUtils;

/** What accessibility services read for one area of a watch face, and what tapping it does. */
public final class ContentDescriptionLabel implements Parcelable {
  public static final Creator<ContentDescriptionLabel> CREATOR =
      new Creator<ContentDescriptionLabel>() {
        @Override
        public ContentDescriptionLabel createFromParcel(Parcel in) {
          return new ContentDescriptionLabel(in);
        }

        @Override
        public ContentDescriptionLabel[] newArray(int size) {
          return new ContentDescriptionLabel[size];
        }
      };

  public final Rect bounds;
  public final ComplicationText text;
  public PendingIntent tapAction;

  public ContentDescriptionLabel(Rect bounds, ComplicationText text) {
    this.bounds = bounds;
    this.text = text;
  }

  /** A label for a complication: its content description, else its texts. */
  public ContentDescriptionLabel(Context context, Rect bounds, ComplicationData data) {
    this(bounds, describe(context, data));
    this.tapAction = data.getTapAction();
  }

  public ContentDescriptionLabel(Parcel in) {
    this.bounds = in.readParcelable(Rect.class.getClassLoader());
    this.text = in.readParcelable(ComplicationText.class.getClassLoader());
    this.tapAction = in.readParcelable(PendingIntent.class.getClassLoader());
  }

  private static ComplicationText describe(Context context, ComplicationData data) {
    if (data.hasContentDescription()) {
      return data.getContentDescription();
    }
    long now = System.currentTimeMillis();
    StringBuilder sb = new StringBuilder();
    for (ComplicationText part :
        new ComplicationText[] {data.getShortTitle(), data.getShortText(), data.getLongTitle(), data.getLongText()}) {
      if (part != null) {
        CharSequence value = part.getText(context, now);
        if (!TextUtils.isEmpty(value)) {
          if (sb.length() > 0) {
            sb.append(' ');
          }
          sb.append(value);
        }
      }
    }
    return ComplicationText.plainText(sb.toString());
  }

  public Rect getBounds() {
    return bounds;
  }

  public ComplicationText getText() {
    return text;
  }

  public PendingIntent getTapAction() {
    return tapAction;
  }

  public void setTapAction(PendingIntent tapAction) {
    this.tapAction = tapAction;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(bounds, flags);
    out.writeParcelable(text, flags);
    out.writeParcelable(tapAction, flags);
  }
}
