/*
 * A TextView that shows an optional leading icon beside its text, fitted within a square of
 * maxIconSize. setIconAndText works out the icon's target size from its intrinsic aspect ratio,
 * rebuilds large bitmap or adaptive icons as a smaller bitmap, sets the drawable's bounds and then
 * picks paddings by whether icon and text are present.
 */
package com.google.android.wearable.libraries.assistant.chip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

public final class Chip extends TextView {
  private int maxIconSize;
  private int iconPadding;
  private int startPadding;

  public Chip(Context context) {
    this(context, null, 0);
  }

  public Chip(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public Chip(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle, 2132082719);

    Resources resources = getResources();

    maxIconSize = resources.getDimensionPixelSize(2131166759);
    iconPadding = resources.getDimensionPixelSize(2131166760);
    startPadding = resources.getDimensionPixelSize(2131166754);
  }

  /**
   * Scales one side against maxIconSize: -1 (no intrinsic size) gives maxIconSize, a non-positive
   * other side gives min(maxIconSize, width), else width * maxIconSize / height with integer
   * division.
   */
  private final int scaledIconWidth(int width, int height) {
    if (width == -1) {
      return maxIconSize;
    }
    return height <= 0 ? Math.min(maxIconSize, width) : (width * maxIconSize / height);
  }

  private final int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, getResources().getDisplayMetrics());
  }

  private final void clearDrawablePadding() {
    setCompoundDrawablePadding(0);
  }

  private final void applyStartPadding() {
    int padding = startPadding;
    setPadding(padding, 0, padding, 0);
  }

  public final void setIconAndText(Drawable icon, String text) {
    setText(text);
    if (icon != null) {
      Bitmap original;

      int iconHeight = icon.getIntrinsicHeight();
      int iconWidth = icon.getIntrinsicWidth();

      // A Drawable reports -1 when it has no intrinsic size; anything below that throws
      // IllegalArgumentException.
      Preconditions.checkArgument(iconHeight >= -1, "invalid intrinsicHeight");
      Preconditions.checkArgument(iconWidth >= -1, "invalid intrinsicWidth");

      int scaledIconWidth;
      int scaledIconHeight;

      // The longer side, or the width when the height is unknown, becomes maxIconSize. With
      // maxIconSize 24, a 100x50 icon gets width 24 and height 50*24/100 = 12; a 50x100 icon gets
      // width 12 and height 24.
      if (iconHeight == -1 || iconHeight < iconWidth) {
        scaledIconWidth = maxIconSize;
        scaledIconHeight = scaledIconWidth(iconHeight, iconWidth);
      } else {
        scaledIconWidth = scaledIconWidth(iconWidth, iconHeight);
        scaledIconHeight = maxIconSize;
      }

      // Downscale bitmap and adaptive icons that are larger than the target size.
      int scaledDesiredWidth = scaledIconWidth;
      int scaledDesiredHeight = scaledIconHeight;

      // A scaled bitmap is made only when both intrinsic sides exceed the target; other drawable
      // types keep the original and are shrunk only through their bounds.
      if (icon.getIntrinsicWidth() > scaledDesiredWidth &&
              icon.getIntrinsicHeight() > scaledDesiredHeight) {
        if (icon instanceof BitmapDrawable) {
          original = ((BitmapDrawable) icon).getBitmap();
        } else if (icon instanceof AdaptiveIconDrawable) {
          // An adaptive icon is drawn at its intrinsic size into an ARGB_8888 bitmap so it can be
          // rescaled like a bitmap icon.
          original =
                  Bitmap.createBitmap(
                          icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(original);
          icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
          icon.draw(canvas);
        } else {
          original = null;
        }
        if (original != null) {
          icon =
                  new BitmapDrawable(
                          getResources(),
                          Bitmap.createScaledBitmap(
                                  original, scaledDesiredWidth, scaledDesiredHeight, true));
        }
      }
      // setCompoundDrawables uses the drawable's existing bounds, so they must be set before that
      // call.
      icon.setBounds(0, 0, scaledIconWidth, scaledIconHeight);
    }
    setCompoundDrawables(icon, null, null, null);

    boolean hasText = !Strings.isNullOrEmpty(text);
    // Icon with text: iconPadding as the gap and startPadding on both sides; icon alone: start
    // padding only; no icon: no gap and startPadding on both sides.
    if (icon != null) {
      if (hasText) {
        setCompoundDrawablePadding(iconPadding);
        applyStartPadding();
      } else {
        clearDrawablePadding();
        setPadding(startPadding, 0, 0, 0);
      }
    } else {
      clearDrawablePadding();
      applyStartPadding();
    }
  }
}
