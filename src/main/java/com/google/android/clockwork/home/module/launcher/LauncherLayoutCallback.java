package com.google.android.clockwork.home.module.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.wear.widget.WearableLinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.home.view.ColorInterpolator;
import com.google.android.clockwork.home2.module.launcher.LauncherItemView;

/**
 * Scales the icons and text of launcher items and tints their text by how far they are from the
 * center of the list.
 */
public class LauncherLayoutCallback extends WearableLinearLayoutManager.LayoutCallback {
  // Text sizes and colors for items at the center and away from it.
  private final int maxTextSize;
  private final int minTextSize;
  private final int primaryTextColor;
  private final int secondaryTextColor;
  public float halfParentHeight;
  public float progressToCenter;

  public LauncherLayoutCallback(Context context) {
    super(context);
    Resources r = context.getResources();
    this.maxTextSize = r.getDimensionPixelSize(R.dimen.w2_launcher_max_text_size);
    this.minTextSize = r.getDimensionPixelSize(R.dimen.w2_launcher_min_text_size);
    this.primaryTextColor = context.getColor(R.color.w2_launcher_primary_text_color);
    this.secondaryTextColor = context.getColor(R.color.w2_launcher_secondary_text_color);
  }

  /**
   * Children that are not LauncherItemView skip both super.onLayoutFinished and all scaling.
   */
  @Override
  public void onLayoutFinished(View child, RecyclerView parent) {
    // Ensure view is a LauncherItemView before casting.
    if (child instanceof LauncherItemView) {
      super.onLayoutFinished(child, parent);
      LauncherItemView itemView = (LauncherItemView) child;
      ImageView v = itemView.mIcon;
      ImageView v2 = itemView.mFavIcon;
      TextView tv = itemView.mTitle;
      TextView tv2 = itemView.mSubtitle;
      boolean subtitlePresent = tv2.getVisibility() == View.VISIBLE;

      // Icon animation.
      // Offset of the child's center from the parent's center, as a fraction of the parent height.
      halfParentHeight = parent.getHeight() / 2f;
      // This is the child's center as a fraction of the parent height. With a parent of 400, a
      // child of height 100 at y 150 gives 0.125 + 0.375 = 0.5, which is exactly centered.
      float distanceFromChildToCenter = ((child.getHeight() / 2f) / parent.getHeight())
                                   + (child.getY() / parent.getHeight());
      float distanceFromChildToCenterbuzz = 0.5f - distanceFromChildToCenter;
      progressToCenter = Math.abs(distanceFromChildToCenterbuzz);
      // The cap of 0.65 keeps the icon scale at 0.35 or above.
      progressToCenter = Math.min(progressToCenter, 0.65f);

      // Scale icons to original value the closer they are to the center.
      float factor = 1.0f - progressToCenter;
      v.setScaleY(factor);
      v.setScaleX(factor);
      v2.setScaleY(factor);
      v2.setScaleX(factor);

      // Text animation.
      int interpolatedColor =
          ColorInterpolator.interpolateColor(
              Math.abs(distanceFromChildToCenterbuzz),
              primaryTextColor, secondaryTextColor);
      tv.setTextColor(interpolatedColor);
      // The division is cast to float, because integer division would give 0 whenever minTextSize
      // is less than maxTextSize.
      float textScale = MathUtil.lerp(1.0f, (float) minTextSize / maxTextSize, progressToCenter);
      scaleFromStartEdge(tv, textScale);
      scaleFromStartEdge(tv2, textScale);

      // If there is a subtitle, align text to the bottom.
      tv.setGravity(subtitlePresent ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }
  }

  /**
   * The pivot sits at the vertical middle of the start edge, which is the right edge in RTL. Text
   * therefore shrinks toward its start edge and stays aligned.
   */
  private static void scaleFromStartEdge(View view, float scale) {
    view.setPivotY(view.getHeight() / 2f);
    boolean rtl = (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
    view.setPivotX(rtl ? view.getWidth() : 0f);
    view.setScaleX(scale);
    view.setScaleY(scale);
  }
}
