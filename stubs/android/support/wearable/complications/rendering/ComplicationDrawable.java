// Stand-in for the wearable support library's ComplicationDrawable (not served by any registry).
package android.support.wearable.complications.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.text.TextUtils;

/**
 * Draws complication data in its bounds: a round background, the icon or small image, and the
 * short or long text (with its title) as they read at the given time. In ambient mode the
 * background is left out and everything is drawn in white; low-bit ambient turns off
 * anti-aliasing, and burn-in protection prefers the burn-in-protection icon.
 */
public class ComplicationDrawable extends Drawable implements Parcelable {
  public static final Creator<ComplicationDrawable> CREATOR =
      new Creator<ComplicationDrawable>() {
        @Override
        public ComplicationDrawable createFromParcel(Parcel in) {
          return new ComplicationDrawable(in, null);
        }

        @Override
        public ComplicationDrawable[] newArray(int size) {
          return new ComplicationDrawable[size];
        }
      };

  private Context context;
  private ComplicationData complicationData;
  private boolean inAmbientMode;
  private boolean lowBitAmbient;
  private boolean burnInProtection;
  private boolean isHighlighted;
  private int backgroundColor = 0xff202124;
  private int textColor = Color.WHITE;
  private int highlightColor = 0x66ffffff;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ComplicationDrawable() {}

  public ComplicationDrawable(Context context) {
    this.context = context;
  }

  /** A copy of another drawable's style (not of its data). */
  public ComplicationDrawable(ComplicationDrawable other) {
    this.backgroundColor = other.backgroundColor;
    this.textColor = other.textColor;
    this.highlightColor = other.highlightColor;
  }

  public ComplicationDrawable(Parcel in, ClassLoader classLoader) {
    // Only three active-mode colors are read here, matching writeToParcel below. The library's
    // drawable parcels full active and ambient styles.
    this.backgroundColor = in.readInt();
    this.textColor = in.readInt();
    this.highlightColor = in.readInt();
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public void setComplicationData(ComplicationData complicationData) {
    this.complicationData = complicationData;
    invalidateSelf();
  }

  public ComplicationData getComplicationData() {
    return complicationData;
  }

  public void setInAmbientMode(boolean inAmbientMode) {
    this.inAmbientMode = inAmbientMode;
  }

  public void setLowBitAmbient(boolean lowBitAmbient) {
    this.lowBitAmbient = lowBitAmbient;
  }

  public void setBurnInProtection(boolean burnInProtection) {
    this.burnInProtection = burnInProtection;
  }

  public void setIsHighlighted(boolean isHighlighted) {
    this.isHighlighted = isHighlighted;
  }

  public void setBackgroundColorActive(int color) {
    this.backgroundColor = color;
  }

  public void setTextColorActive(int color) {
    this.textColor = color;
  }

  public void setHighlightColorActive(int color) {
    this.highlightColor = color;
  }

  @Override
  public void draw(Canvas canvas) {
    draw(canvas, System.currentTimeMillis());
  }

  /** Draws the data as it reads at the given time. */
  public void draw(Canvas canvas, long currentTimeMillis) {
    // This stub draws only a round background, an optional highlight, the image and the text. The
    // library's drawable also draws borders and a progress ring for ranged values, which are never
    // drawn here.
    Rect bounds = getBounds();
    if (bounds.isEmpty() || complicationData == null || !complicationData.isActive(currentTimeMillis)) {
      return;
    }
    paint.setAntiAlias(!(inAmbientMode && lowBitAmbient));
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    if (!inAmbientMode) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(backgroundColor);
      canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }
    if (isHighlighted) {
      paint.setColor(highlightColor);
      canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }
    Icon icon = inAmbientMode && burnInProtection && complicationData.getBurnInProtectionIcon() != null
        ? complicationData.getBurnInProtectionIcon()
        : complicationData.getIcon();
    if (icon == null) {
      icon = complicationData.getSmallImage();
    }
    CharSequence text = textAt(complicationData.getShortText(), currentTimeMillis);
    if (TextUtils.isEmpty(text)) {
      text = textAt(complicationData.getLongText(), currentTimeMillis);
    }
    CharSequence title = textAt(complicationData.getShortTitle(), currentTimeMillis);
    int textTop = bounds.centerY();
    if (icon != null && context != null) {
      Drawable iconDrawable = icon.loadDrawable(context);
      if (iconDrawable != null) {
        int size = Math.round(radius * (TextUtils.isEmpty(text) ? 1.0f : 0.6f));
        int left = bounds.centerX() - size / 2;
        int top = TextUtils.isEmpty(text) ? bounds.centerY() - size / 2 : bounds.top + bounds.height() / 6;
        iconDrawable.setBounds(left, top, left + size, top + size);
        if (inAmbientMode) {
          iconDrawable.setTint(Color.WHITE);
        }
        iconDrawable.draw(canvas);
        textTop = top + size;
      }
    }
    // In ambient mode this stub always uses white and no background. The library instead draws a
    // separately settable ambient style, which this stub has no setters for.
    paint.setColor(inAmbientMode ? Color.WHITE : textColor);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(radius / 2.5f);
    if (!TextUtils.isEmpty(text)) {
      float y = icon != null ? textTop + paint.getTextSize() : bounds.exactCenterY() + paint.getTextSize() / 3;
      canvas.drawText(text.toString(), bounds.exactCenterX(), y, paint);
      if (!TextUtils.isEmpty(title)) {
        paint.setTextSize(radius / 3.5f);
        canvas.drawText(title.toString(), bounds.exactCenterX(), y + paint.getTextSize() * 1.2f, paint);
      }
    }
  }

  private CharSequence textAt(ComplicationText text, long time) {
    return text == null ? null : text.getText(context, time);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(backgroundColor);
    out.writeInt(textColor);
    out.writeInt(highlightColor);
  }
}
