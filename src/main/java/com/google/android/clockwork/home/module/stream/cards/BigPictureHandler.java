/*
 * Drives a card's big picture through loading, fade-in and a delayed circular transition back to
 * the text, and holds the animators and flags those steps share. The card must fill cardClient and
 * bigPictureView before calling in. No state field is kept; getCurrentState works it out each time
 * from the view's drawable and visibility and from the transition animator. A fade-in ends by
 * scheduling the transition. That transition starts after a fixed delay and, when it finishes,
 * hides the picture and shows the text.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.home.view.DrawUtil;

import java.util.concurrent.ExecutorService;

import com.google.common.base.Preconditions;

/** Helper class that manages loading the big picture and transitioning it on-screen. */
public final class BigPictureHandler {
  // Possible states of the BigPictureHandler.
  static final int LOADING = 2;
  /**
   * State codes returned by getCurrentState. They are only compared for equality, never ordered.
   */
  static final int HIDING = 1;
  static final int FADE_OUT = 4;
  static final int SHOWING = 3;

  /**
   * Start delay of the transition animator in milliseconds, so the picture stays fully shown for
   * two seconds before the text returns.
   */
  static final int TRANSITION_DELAY_MS = 2000;

  public BigPictureHandler$CardClient cardClient;
  public ImageView bigPictureView;

  /** Used to load large images as a background task. */
  public CwAsyncTask loadBigPictureTask;

  public final Context context;

  public final ExecutorService imageLoadExecutor;

  private ValueAnimator fadeInAnimator;
  private Animator pictureTransitionAnimator;
  /**
   * Set while cancelTransitions cancels the transition so the listener's start callback leaves the
   * text hidden. It is reset after each successful start.
   */
  public boolean cancelingTransitionAnimator;
  /**
   * True between the transition listener's start and end callbacks.
   */
  public boolean actuallyRunningTransition;

  // Shows the text again once the transition away from the big picture completes.
  private final SimpleAnimatorListener pictureTransitionListener = new BigPictureHandler$1(this);

  public BigPictureHandler(Context context) {
    this(
        context,
        ((IExecutors) Executors.INSTANCE.get(context.getApplicationContext()))
            .getBackgroundExecutor());
  }

  private BigPictureHandler(Context context, ExecutorService imageLoadExecutor) {
    this.context = context;
    this.imageLoadExecutor = imageLoadExecutor;
  }

  /**
   * With false, every fade-in and transition is cancelled. With true, only those not yet running
   * are cancelled; for example, un-centering in the middle of a fade lets the fade finish.
   */
  public void cancelTransitions(boolean alwaysKeepTransitioning) {
    Preconditions.checkNotNull(cardClient);
    Preconditions.checkNotNull(bigPictureView);

    if (fadeInAnimator != null) {
      // Just because we've been un-centered doesn't mean we should cancel an animation entirely
      // but if the animation hasn't started, then bail out of it.
      if (!alwaysKeepTransitioning || !fadeInAnimator.isRunning()) {
        fadeInAnimator.cancel();
      }
    }

    if (pictureTransitionAnimator != null) {
      if (!alwaysKeepTransitioning || !actuallyRunningTransition) {
        cancelingTransitionAnimator = true;
        pictureTransitionAnimator.cancel();
      }
    }
  }

  /**
   * Alpha starts at 0 so the picture doesn't flash at full opacity before the first update.
   * BigPictureHandler$3 applies each frame's alpha, and BigPictureHandler$4 follows with the
   * transition.
   */
  void fadeInBigPicture() {
    bigPictureView.setVisibility(View.VISIBLE);
    DrawUtil.setAcceleratedAlpha(bigPictureView, 0f);

    fadeInAnimator = new ValueAnimator();
    fadeInAnimator.setFloatValues(0f, 1f);
    fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    fadeInAnimator.addUpdateListener(new BigPictureHandler$3(this));
    fadeInAnimator.addListener(new BigPictureHandler$4(this));
    fadeInAnimator.start();
  }

  final int getCurrentState() {
    int state;
    // Checked in this order: no drawable means LOADING even if the view is visible. A loaded
    // picture that isn't visible is FADE_OUT. A running transition is SHOWING. Otherwise a
    // visible, idle picture is HIDING.
    if (bigPictureView.getDrawable() == null) {
      state = LOADING;
    } else if (bigPictureView.getVisibility() != View.VISIBLE) {
      state = FADE_OUT;
    } else if (pictureTransitionAnimator != null && pictureTransitionAnimator.isRunning()) {
      state = SHOWING;
    } else {
      state = HIDING;
    }
    return state;
  }

  final void startPictureTransitionDelayed() {
    // Cancels all animations first, so only one transition animator is active at a time.
    cancelTransitions(false);
    pictureTransitionAnimator = cardClient.getTransitionAnimator(bigPictureView);
    if (pictureTransitionAnimator != null) {
      // Switch the text content around.
      pictureTransitionAnimator.setStartDelay(TRANSITION_DELAY_MS);
      pictureTransitionAnimator.addListener(pictureTransitionListener);
      pictureTransitionAnimator.start();
      cancelingTransitionAnimator = false;
    } else {
      // With no animator (a detached view), the listener's end handling runs directly and clears
      // actuallyRunningTransition.
      pictureTransitionListener.onAnimationEnd(null);
    }
  }
}
