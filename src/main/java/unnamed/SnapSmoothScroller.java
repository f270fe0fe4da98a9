/*
 * Animates a snap that HeaderSnapHelper requested. Once the target view is laid out, it asks the
 * helper for the remaining distance and scrolls there with deceleration, at a speed taken from the
 * helper's last fling velocity.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/** {@link LinearSmoothScroller} that performs snapping behaviour. */
final class SnapSmoothScroller extends LinearSmoothScroller {
  final HeaderSnapHelper snapHelper;
  final RecyclerView.LayoutManager layoutManager;

  @Override
  protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
    RecyclerView.LayoutManager layoutManager = this.layoutManager;
    int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
    int dx = snapDistances[0];
    int dy = snapDistances[1];
    int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
    // A zero duration means nothing is left to scroll, so the action is left unchanged.
    if (time > 0) {
      action.update(dx, dy, time, this.mDecelerateInterpolator);
    }
  }

  public SnapSmoothScroller(HeaderSnapHelper snapHelper, Context context, RecyclerView.LayoutManager layoutManager) {
    super(context);
    this.snapHelper = snapHelper;
    this.layoutManager = layoutManager;
  }

  @Override
  protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    // Example: velocityY 2000 gives 0.5 ms per pixel, so faster flings scroll faster.
    return 1000f / Math.abs(snapHelper.velocityY);
  }
}
