/*
 * Restyles each launcher item as the curved list lays it out, based on how far the item's vertical
 * centre is from the parent's centre as a fraction of parent height. Icons and the favorite marker
 * shrink with that distance, the title colour moves from the primary toward the secondary colour,
 * and title and subtitle shrink toward the minimum text size while pivoting on their start edge.
 * Children that are not launcher items are returned before the superclass update, so they receive
 * no layout adjustment here.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.support.wearable.view.CurvedChildLayoutManager;
import android.support.wearable.view.WearableRecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.view.ColorInterpolator;
import com.google.android.wearable.app.R;

/**
 * Provides custom LayoutManager for launcher items inside a {@link WearableRecyclerView}.
 */
public class LauncherChildLayoutManager extends CurvedChildLayoutManager {
  public final int mMaxTextSize;
  public final int mMinTextSize;
  public final int mPrimaryTextColor;
  public final int mSecondaryTextColor;

  public float mHalfParentHeight;
  public float mProgressToCenter;

  /**
   * Constructs {@link LauncherChildLayoutManager} from the specified arguments.
   */
  public LauncherChildLayoutManager(Context context) {
    super(context);

    mMaxTextSize = context.getResources()
        .getDimensionPixelSize(R.dimen.w2_launcher_max_text_size);
    mMinTextSize = context.getResources()
        .getDimensionPixelSize(R.dimen.w2_launcher_min_text_size);

    mPrimaryTextColor = context.getColor(R.color.w2_launcher_primary_text_color);
    mSecondaryTextColor = context.getColor(R.color.w2_launcher_secondary_text_color);
  }

  @Override
  public void updateChild(View child, WearableRecyclerView parent) {
    if (!(child instanceof LauncherItemView)) {
      return;
    }

    super.updateChild(child, parent);

    LauncherItemView itemView = (LauncherItemView) child;

    // Update icon scale:
    View icon = itemView.mIcon;
    View favIcon = itemView.mFavIcon;

    TextView title = itemView.mTitle;
    TextView subtitle = itemView.mSubtitle;
    // A visible subtitle is how a recent row is recognised, matching what binding sets for recent
    // items.
    boolean isRecent = subtitle.getVisibility() == View.VISIBLE;

    mHalfParentHeight = parent.getHeight() / 2f;
    final float outerProgress = (child.getHeight() / 2f) / parent.getHeight();
    // e.g. parent height 400 and a child 80 tall at y 40: 40/400 + 0.1 - 0.5 = -0.3, so the
    // distance is 0.3 and the icons scale to 0.7.
    mProgressToCenter = Math.abs((child.getY() / parent.getHeight()) + outerProgress - 0.5f);
    // Capped at 0.65, so icons never scale below 0.35 and text scaling stops at the same distance.
    mProgressToCenter = Math.min(mProgressToCenter, 0.65f);

    icon.setScaleY(1f - mProgressToCenter);
    icon.setScaleX(1f - mProgressToCenter);

    favIcon.setScaleY(1f - mProgressToCenter);
    favIcon.setScaleX(1f - mProgressToCenter);

    // The same distance without the cap, so the title colour keeps changing past the point where
    // scaling stops.
    float progressToSelected = Math.abs(0.5f - ((child.getY() / parent.getHeight()) + outerProgress));
    int titleColorInterp = ColorInterpolator
        .interpolateColor(progressToSelected, mPrimaryTextColor, mSecondaryTextColor);
    title.setTextColor(titleColorInterp);
    // Interpolates by the capped distance between full size and the ratio of minimum to maximum
    // text size.
    float scale = MathUtil.lerp(1f, ((float) mMinTextSize / mMaxTextSize), mProgressToCenter);
    scaleFromStartEdge(title, scale);
    scaleFromStartEdge(subtitle, scale);
    title.setGravity(isRecent ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
  }

  private static void scaleFromStartEdge(View view, float scale) {
    view.setPivotY(view.getHeight() / 2f);
    // The pivot is the vertical middle and the start edge, the right edge in RTL layouts and the
    // left otherwise, so shrunken text stays aligned to its start.
    view.setPivotX(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? view.getWidth() : 0f);
    view.setScaleX(scale);
    view.setScaleY(scale);
  }
}
