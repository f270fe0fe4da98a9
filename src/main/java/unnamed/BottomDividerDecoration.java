/*
 * Draws a one-pixel divider under each list row except the last, colored from the theme's
 * streamBackgroundColor attribute. getItemOffsets reserves the divider height below every row but
 * the last. onDraw paints the divider into that gap, moving it with the row's translation. Rows
 * whose holder state sets hideDivider keep the gap but get no divider drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public final class BottomDividerDecoration extends RecyclerItemDecoration {
  private final Context context;

  private final Drawable divider;

  private final Rect bounds = new Rect();

  public BottomDividerDecoration(Context context) {
    this.context = context;
    GradientDrawable divider = new GradientDrawable();
    // A width of -1 leaves the width open and the height of 1 makes getIntrinsicHeight return 1,
    // so the offset and the drawn line are both 1 px tall.
    divider.setSize(-1, 1);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    int cardsBgColor = CompanionUtil.resolveThemeAttribute(R.attr.streamBackgroundColor, theme);
    int streamBgColor = CompanionUtil.resolveThemeAttribute(R.attr.overallBackgroundColor, theme);
    // Up to API 26, a customized background with the default card color gets a blended divider color instead.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O && streamBgColor != res.getColor(R.color.background_color, theme) && cardsBgColor == res.getColor(R.color.card_background_color_default)) {
      // The replacement color is the secondary color at alpha 127 of 255, composited over the dark
      // default accent, so roughly half of each shows.
      cardsBgColor = ColorUtils.compositeColors(ComplicationUtils.withAlpha(ComplicationUtils.getSecondaryColor(context), 127), ComplicationUtils.getDefaultAccentColorDark(context));
    }
    divider.setColor(cardsBgColor);
    this.divider = divider;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // With 5 items, positions 0 to 3 get a 1 px bottom gap and position 4, the last, gets none.
    if (parent.getChildAdapterPosition(view) < (state.getItemCount() - 1)) {
      outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView parent) {
    if (parent.getLayoutManager() == null) {
      return;
    }
    canvas.save();

    int left;
    int right;
    // When the list clips to its padding, the dividers are clipped to the same area so they never
    // paint over the padding.
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      // Every child's holder must be a StreamViewHolder, or this cast throws.
      StreamViewHolder viewHolder = (StreamViewHolder) parent.getChildViewHolder(child);
      RecyclerView.Adapter adapter = parent.getAdapter();
      if (!viewHolder.state.hideDivider && adapter != null && parent.getChildAdapterPosition(child) < (adapter.getItemCount() - 1)) {
        parent.getDecoratedBoundsWithMargins(child, this.bounds);
        // The divider sits at the bottom of the row's decorated bounds, shifted by the view's
        // current translationY and the state's translationX, so it follows a row that is
        // animating.
        int bottom = this.bounds.bottom + Math.round(child.getTranslationY()) + viewHolder.state.translationX;
        int top = bottom - this.divider.getIntrinsicHeight();
        this.divider.setBounds(left, top, right, bottom);
        this.divider.draw(canvas);
      }
    }
    // Restoring here undoes the clip set above, so it does not reach later drawing on the same
    // canvas.
    canvas.restore();
  }
}
