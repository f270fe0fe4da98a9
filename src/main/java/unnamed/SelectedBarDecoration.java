/*
 * Draws a bar in a fixed neutral color in the gap above each card, with the same geometry as the
 * accent bar but no tinting. The third card of section 1 (positionInSection 2) uses
 * selectedWidthRatio for its side insets, and every other card uses widthRatio.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Renders section ticks with a fixed color. */
public final class SelectedBarDecoration implements DecorationRenderer {

  private final float widthRatio;
  private final float selectedWidthRatio;
  private final int gap;
  private final GradientDrawable barDrawable;
  private final int barColor;

  public SelectedBarDecoration(Resources res) {
    this.widthRatio = res.getFraction(R.fraction.home_card_list_progress_bar_width, 1, 1);
    this.selectedWidthRatio = res.getFraction(R.fraction.home_card_list_progress_bar_selected_width, 1, 1);
    this.gap = res.getDimensionPixelSize(R.dimen.home_card_list_progress_bar_chunk_separation);
    this.barDrawable =
        (GradientDrawable) res.getDrawable(R.drawable.home_card_list_progress_bar, null);
    this.barColor = res.getColor(R.color.cw_theme_neutral_secondary, null);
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
    int width = parent.getWidth();
    int barWidth;
    // SurfaceRenderer numbers the right-now section 1 and counts positions from 0 across all its
    // groups, so this test picks that section's third card.
    if (item.section == 1 && item.positionInSection == 2) {
      barWidth = Math.round(width * selectedWidthRatio);
    } else {
      barWidth = Math.round(width * widthRatio);
    }
    int left = barWidth;
    int right = parent.getWidth() - barWidth;
    int bottom = child.getTop() - insetTop;

    barDrawable.setColor(barColor);

    int top = bottom - height / 2;
    // height%2 puts the odd pixel below the center, so the bar is exactly height pixels tall.
    bottom += height / 2 + (height % 2);
    barDrawable.setBounds(left, top, right, bottom);
    barDrawable.draw(c);
  }
}
