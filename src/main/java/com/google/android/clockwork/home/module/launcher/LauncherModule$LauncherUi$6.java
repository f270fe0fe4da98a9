/*
 * Listener on the scroll animator from moveChildToPosition that settles a favorite or unfavorite
 * move. While the list scrolls, touches are blocked, and when the moved view is not the centered
 * child, that view, held in the list overlay, scales and slides toward the centered child. At the
 * end the centered child is shown, its favorite badge animates, the overlay view is removed and
 * the adapter's hidden position is cleared.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.home.view.Animations;
import com.google.android.wearable.app.R;

final class LauncherModule$LauncherUi$6 extends AnimatorListenerAdapter {
  private final LauncherModule$LauncherUi launcherUi;
  private final boolean animateChild;
  private final View child;
  private final int childPosition;
  private final boolean isBecomingFavorite;

  LauncherModule$LauncherUi$6(
        LauncherModule$LauncherUi ui,
        boolean animateChild,
        View child,
        int childPosition, // start position
        boolean isBecomingFavorite) {
    super();
    this.launcherUi = ui;
    this.animateChild = animateChild;
    this.child = child;
    this.childPosition = childPosition;
    this.isBecomingFavorite = isBecomingFavorite;
  }

  /**
   * Touches stay blocked until onAnimationEnd clears the listener; a cancelled animator also
   * reaches onAnimationEnd, so touches are restored then too.
   */
  @Override
  public final void onAnimationStart(Animator animation) {
    // Swallow touches while the item moves.
    launcherUi.launcherView.setOnTouchListener((v, event) -> true);

    if (animateChild) {
      LauncherModule$LauncherUi ui = launcherUi;
      View aChild = child;
      // The target is whichever child sits at the list's center when the scroll starts.
      View newPositionChild = ui.getFocusedChild();
      ImageView childIconView = (ImageView) aChild.findViewById(R.id.icon);
      View childTitleView = aChild.findViewById(R.id.title);
      View childTitleAnimationTarget = (ViewGroup) aChild.findViewById(R.id.title).getParent();
      // Icon and title scale back to 1 and the title container returns to x-translation 0, all
      // over the same 500 ms as the list scroll.
      int START_SCALE_XY_TO = 1;

      childIconView
            .animate()
            .scaleX(START_SCALE_XY_TO)
            .scaleY(START_SCALE_XY_TO)
            .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
            .setDuration(500L)
            .start();
      childTitleView
            .animate()
            .scaleX(START_SCALE_XY_TO)
            .scaleY(START_SCALE_XY_TO)
            .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
            .setDuration(500L)
            .start();
      childTitleAnimationTarget
            .animate()
            .translationX(0.0f)
            .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
            .setDuration(500L)
            .start();
      aChild
            .animate()
            .x(newPositionChild.getX())
            .y(newPositionChild.getY())
            .setInterpolator(Animations.DEFAULT_INTERPOLATOR)
            .setDuration(500L)
            .start();
    }

    // childPosition is the item's old position and is passed on as the argument of
    // onPromoteAnimationStart.
    launcherUi.module.launcherUi.callbacks.onPromoteAnimationStart(childPosition);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // After the scroll the centered child is the item at its new position; it is made visible
    // here, since it was hidden through adapter.hiddenPosition during the move.
    View promoteeIconView = launcherUi.getFocusedChild();
    promoteeIconView.setVisibility(View.VISIBLE);
    // isBecomingFavorite chooses whether the badge scales in or out.
    LauncherModule$LauncherUi.animateFavIcon((ImageView) promoteeIconView.findViewById(R.id.fav_icon),
        isBecomingFavorite);
    // The moved view leaves the overlay only now, so it stays drawn until the real item is
    // visible.
    launcherUi.launcherView.getOverlay().remove(child);
    // NO_POSITION means the adapter no longer has a hidden position.
    launcherUi.adapter.hiddenPosition = RecyclerView.NO_POSITION;
    launcherUi.launcherView.setOnTouchListener(null);
  }
}
