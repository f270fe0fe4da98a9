/*
 * Draws a thin bar in the gap above each card, colored from its card group's color with the HSL
 * lightness scaled. getItemOffsets reserves 2*gap plus the drawable's intrinsic height above each
 * item. drawDecoration centers the bar in that band and insets it by widthRatio of the parent's
 * width on each side. One GradientDrawable serves every item, so each draw sets its color and
 * bounds again before drawing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

/** Renders section bars tinted with a lightness-adjusted version of the card group's color. */
public final class AccentBarDecoration implements DecorationRenderer {

  /**
   * Scratch buffer that RGBToHSL fills with hue in degrees, saturation and lightness; every draw
   * overwrites it.
   */
  private final float[] hsv = new float[3];

  private final float widthRatio;
  /**
   * Multiplier applied to the lightness component (hsv[2]), not to saturation.
   */
  private final float saturation;
  private final GradientDrawable barDrawable;
  private final int gap;

  public AccentBarDecoration(Resources res) {
    this.widthRatio = res.getFraction(R.fraction.home_card_list_progress_bar_width, 1, 1);
    this.gap = res.getDimensionPixelSize(R.dimen.home_card_list_progress_bar_chunk_separation);
    this.barDrawable =
        (GradientDrawable) res.getDrawable(R.drawable.home_card_list_progress_bar, null);
    this.saturation =
        res.getFraction(R.fraction.home_card_list_progress_bar_saturation, 1, 1);
  }

  @Override
  public final void getItemOffsets(Rect outRect, IndexedCard item) {
    int height = barDrawable.getIntrinsicHeight();
    outRect.set(0, 2 * gap + height, 0, 0);
  }

  @Override
  public final void drawDecoration(
      Canvas c, RecyclerView parent, View child, IndexedCard item) {
    int height = barDrawable.getIntrinsicHeight();
    int insetTop = (2 * gap + height) / 2;
    // The inset applies to each side, so the bar spans width times (1 - 2 * widthRatio): for a 400
    // px parent and a ratio of 0.1 it runs from 40 to 360.
    int barWidth = Math.round(parent.getWidth() * widthRatio);
    int left = barWidth;
    int right = parent.getWidth() - barWidth;
    int bottom = child.getTop() - insetTop;

    int color = item.cardGroup.styling.color;

    // scale the third component of the converted color, then convert back to RGB
    ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsv);
    // Example: pure red (hue 0, saturation 1, lightness 0.5) with a multiplier of 0.5 gives
    // lightness 0.25, so c2 = 0.5, m = 0 and x = 0, and case 0 yields RGB (128, 0, 0).
    hsv[2] *= saturation;
    float hPrime = hsv[0] / 60;
    float x = 1f - Math.abs(hPrime % 2f - 1f);
    // The cast binds to hsv[0] before the integer division, giving sectors 0 to 5; a hue of
    // exactly 360 gives 6, which shares case 5's formula.
    int hPrimeClass = (int) hsv[0] / 60;
    // c = (1 - abs(2l - 1)) * s
    float c2 = (1f - Math.abs(hsv[2] + hsv[2] - 1f)) * hsv[1];
    // m = l - c / 2
    float m = hsv[2] - 0.5f * c2;

    int rComponent = 0;
    int gComponent = 0;
    int bComponent = 0;
    switch (hPrimeClass) {
      case 0:
        rComponent = Math.round(255f * (c2 + m));
        gComponent = Math.round(255f * (x * c2 + m));
        bComponent = Math.round(255f * m);
        break;
      case 5:
      case 6:
        rComponent = Math.round(255f * (c2 + m));
        gComponent = Math.round(255f * m);
        bComponent = Math.round(255f * (x * c2 + m));
        break;
      case 1:
        rComponent = Math.round(255f * (x * c2 + m));
        gComponent = Math.round(255f * (c2 + m));
        bComponent = Math.round(255f * m);
        break;
      case 4:
        rComponent = Math.round(255f * (x * c2 + m));
        gComponent = Math.round(255f * m);
        bComponent = Math.round(255f * (c2 + m));
        break;
      case 2:
        rComponent = Math.round(255f * m);
        gComponent = Math.round(255f * (c2 + m));
        bComponent = Math.round(255f * (x * c2 + m));
        break;
      case 3:
        rComponent = Math.round(255f * m);
        gComponent = Math.round(255f * (x * c2 + m));
        bComponent = Math.round(255f * (c2 + m));
        break;
    }
    rComponent = MathUtils.clamp(rComponent, 0, 255);
    gComponent = MathUtils.clamp(gComponent, 0, 255);
    bComponent = MathUtils.clamp(bComponent, 0, 255);
    barDrawable.setColor(Color.rgb(rComponent, gComponent, bComponent));

    // Splitting the height as height/2 above the center and height/2 + height%2 below keeps the
    // bar exactly height pixels tall; for 5 it spans center-2 to center+3.
    int top = bottom - height / 2;
    bottom += height / 2 + (height % 2);
    barDrawable.setBounds(left, top, right, bottom);
    barDrawable.draw(c);
  }
}
