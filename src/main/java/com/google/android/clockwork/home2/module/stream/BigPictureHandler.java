package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.common.base.Preconditions;

/**
 * Delegate class responsible for managing the big picture bitmap when a card displays big images.
 */
public final class BigPictureHandler {
  /**
   * Interface that a card must implement.
   */
  public interface CardClient {
    /** Returns true if the big picture can be shown. */
    boolean canShowBigPicture();
    /** Hide/show the contents of the card. */
    void setContentVisibility(int visibility);
    /** Returns the animator that hides the big picture, or null if none can be run. */
    Animator getTransitionAnimator(ImageView bigPicture);
  }

  /** States of the big picture, as returned by {@link #getCurrentState()}. */
  @interface State {
    /**
     * Values returned by getCurrentState(), whose checks run in a fixed order.
     */
    int TRANSITION_AVAILABLE = 1;
    int LOADING = 2;
    int RUNNING_TRANSITION = 3;
    int INVISIBLE = 4;
  }

  public final Context mContext;
  /**
   * Set by the card after construction. cancelTransitions() throws if this or mBigPictureView is
   * still null.
   */
  public CardClient mCardClient;
  /** A view that contains the big picture for the current {@code StreamItem}. */
  public ImageView mBigPictureView;
  /** The in-flight task to load the picture. */
  public CwAsyncTask mLoadBigPictureTask;

  /** Animator responsible for hiding the big picture via a circular-reveal animation. */
  public Animator mPictureTransitionAnimator;
  /** Set to true if the animator has been canceled. */
  public boolean mCancelingTransitionAnimator;
  /** Set to true once the animator actually begins. */
  public boolean mActuallyRunningTransition;
  /** Fades in the big picture. */
  public ValueAnimator mFadeInAnimator;

  public BigPictureHandler(Context context) {
    mContext = context;
  }

  /** Fades in the big picture. */
  void fadeInBigPicture() {
    mBigPictureView.setVisibility(View.VISIBLE);
    // Start from fully transparent after becoming visible, so the picture never flashes at full
    // opacity.
    DrawUtil.setAcceleratedAlpha(mBigPictureView, 0f);
    mFadeInAnimator = new ValueAnimator();
    mFadeInAnimator.setFloatValues(0f, 1f);
    mFadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    mFadeInAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            DrawUtil.setAcceleratedAlpha(mBigPictureView, (Float) animation.getAnimatedValue());
          }
        });

    mFadeInAnimator.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationComplete(Animator animator) {
        startPictureTransitionDelayed();
      }
    });

    mFadeInAnimator.start();
  }

  /** Returns the current {@code State}. */
  @State int getCurrentState() {
    // Order matters: a missing drawable wins over visibility, and RUNNING_TRANSITION is reported
    // only for a loaded, visible picture.
    if (mBigPictureView.getDrawable() == null) {
      return State.LOADING;
    }
    if (mBigPictureView.getVisibility() != View.VISIBLE) {
      return State.INVISIBLE;
    }
    if ((mPictureTransitionAnimator != null && mPictureTransitionAnimator.isRunning())) {
      return State.RUNNING_TRANSITION;
    }
    return State.TRANSITION_AVAILABLE;
  }

  /**
   * Cancels any ongoing transitions. In some cases the ongoing transitions should continue if they
   * are already running, which is configured by {@code skipIfRunning}.
   */
  public void cancelTransitions(boolean skipIfRunning) {
    Preconditions.checkNotNull(mCardClient);
    Preconditions.checkNotNull(mBigPictureView);

    // With skipIfRunning, a fade-in still in progress is left to finish.
    if (mFadeInAnimator != null && (!skipIfRunning || !mFadeInAnimator.isRunning())) {
      mFadeInAnimator.cancel();
    }
    if (mPictureTransitionAnimator != null
        && (!skipIfRunning || !mActuallyRunningTransition)) {
      // Set before cancel() so that a start reported by the canceled animator does not reveal the
      // contents.
      mCancelingTransitionAnimator = true;
      mPictureTransitionAnimator.cancel();
    }
  }

  /**
   * Starts the delayed transition that hides the big picture. If no animator can be run (depending
   * on view-derived state), the end of the transition is signalled right away.
   */
  void startPictureTransitionDelayed() {
    // Clears the previous animator first, so only one transition carries
    // mPictureTransitionListener.
    cancelTransitions(/* skipIfRunning */ false);
    mPictureTransitionAnimator = mCardClient.getTransitionAnimator(mBigPictureView);

    if (mPictureTransitionAnimator != null) {
      // The picture stays fully visible for 2000 ms before the reveal hides it.
      mPictureTransitionAnimator.setStartDelay(2000L);
      mPictureTransitionAnimator.addListener(mPictureTransitionListener);
      mPictureTransitionAnimator.start();

      // Cleared only after start(), because cancelTransitions() above may have set it.
      mCancelingTransitionAnimator = false;
    } else {
      // No animator could be made, so the end is signalled at once with a null animation.
      mPictureTransitionListener.onAnimationEnd(null);
    }
  }

  public final SimpleAnimatorListener mPictureTransitionListener =
      new SimpleAnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          mActuallyRunningTransition = true;
          super.onAnimationStart(animation);
          // A canceled transition leaves content visibility untouched.
          if (!mCancelingTransitionAnimator) {
            mCardClient.setContentVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          mActuallyRunningTransition = false;
          super.onAnimationEnd(animation);
        }

        @Override
        public void onAnimationComplete(Animator animator) {
          // Hiding finished: the picture is removed from layout and the text shown.
          mBigPictureView.setVisibility(View.GONE);
          mCardClient.setContentVisibility(View.VISIBLE);
        }
      };
}
