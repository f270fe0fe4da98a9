/*
 * Shows one heads-up notification as a view that callers place in a window, animates it in and
 * out, and takes it out of the window manager again when it hides. A flag read once in the
 * constructor picks the mode. In interactive mode, five AnimatorSets move and fade the icon and a
 * card. Otherwise a single ViewPropertyAnimator fades the view, and the mAppearing and mEnding
 * flags tell its shared listener whether an appear or a hide just finished. The touch listener
 * turns drags, taps and outside touches into calls on these animators.
 */
package com.google.android.clockwork.home2.hun;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.WindowManager;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.view.InterceptingFrameLayout;
import com.google.android.clockwork.home.view.OnInterceptTouchListener;
import com.google.android.clockwork.home2.module.stream.ActivityStarter;
import com.google.android.clockwork.home2.module.stream.icons.HunIconController;
import com.google.android.clockwork.home2.module.stream.icons.StreamCardIconController;
import com.google.android.wearable.app.R;

/**
 * Manages display of a heads-up notification.
 *
 * <p>When non-interactive HUN is enabled the view is the FAB.  When interactive HUN is enabled,
 * the view is an interactive notification with a card.
 */
public final class HeadsUpNotification {
  public final Context mContext;
  public final HeadsUpNotificationCardController mCardController;
  public final View mView;
  public final WindowManager mWindowManager;
  public final HunIconController mIconController;
  public final InterceptingFrameLayout mCardWrapper;
  /**
   * The view's own property animator, used only in non-interactive mode; its duration and start
   * delay carry over between runs.
   */
  public final ViewPropertyAnimator mAnimator;
  public final StreamItem mStreamItem;
  public final boolean mInteractiveHunEnabled;
  /**
   * These five sets exist only in interactive mode and are null otherwise.
   */
  public final AnimatorSet mShowIconAnimator;
  public final AnimatorSet mHideIconAnimator;
  public final AnimatorSet mHideWithTranslationIconAnimator;
  public final AnimatorSet mShowCardAnimator;
  public final AnimatorSet mHideCardAnimator;
  /**
   * Distance the view drops when it is dragged away in non-interactive mode.
   */
  public final int mFabHeight;
  public final int mCardHeight;
  public boolean mStarted = false;
  /**
   * True while a non-interactive appear animation runs, so its end schedules the fade-out.
   */
  public boolean mAppearing = false;
  /**
   * True while a non-interactive fade-out runs, so its end removes the view from the window.
   */
  public boolean mEnding = false;

  /**
   * Shared listener for mAnimator; it branches on mAppearing and mEnding because a
   * ViewPropertyAnimator keeps one listener for all its runs.
   */
  public final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
    @Override
    public final void onAnimationStart(final Animator animation) {
      // During a fade-out the touch listener is dropped, so a touch can't restart the appear
      // animation halfway through.
      if (mEnding) {
        mView.setOnTouchListener(null);
      }
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
      // A cancelled fade-out gives the view its touch listener back, and both flags are cleared so
      // the next end callback does nothing.
      if (mEnding) {
        mView.setOnTouchListener(mViewTouchListener);
      }
      mAppearing = false;
      mEnding = false;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
      // When an appear finishes, the hide is queued 2000 ms later: the translated hide set in
      // interactive mode, or a 500 ms fade to alpha 0 otherwise.
      if (mAppearing) {
        if (mInteractiveHunEnabled) {
          cancelRunningAnimators();
          mHideWithTranslationIconAnimator.setStartDelay(2000);
          mHideWithTranslationIconAnimator.start();
        } else {
          mAnimator.cancel();
          mEnding = true;
          mAnimator.setDuration(500).alpha(0.0f).setStartDelay(2000);
          mAnimator.start();
        }
        mAppearing = false;
      } else if (mEnding) {
        mWindowManager.removeView(mView);
        mEnding = false;
      }
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }
  };

  /**
   * Runs on mShowIconAnimator, so the icon is shown as soon as the set starts and the timed hide
   * is scheduled when it completes.
   */
  public final SimpleAnimatorListener mShowIconAnimatorListener = new SimpleAnimatorListener() {
    @Override
    public final void onAnimationStart(final Animator animation) {
      ((StreamCardIconController) mIconController).mIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationComplete(Animator animator) {
      if (mInteractiveHunEnabled) {
        cancelRunningAnimators();
        mHideWithTranslationIconAnimator.setStartDelay(2000);
        mHideWithTranslationIconAnimator.start();
      } else {
        mAnimator.cancel();
        mEnding = true;
        mAnimator.setDuration(500).alpha(0.0f).setStartDelay(2000);
        mAnimator.start();
      }
    }
  };

  /**
   * Attached to mHideIconAnimator; its clone, mHideWithTranslationIconAnimator, copies this
   * listener and also removes the view when it ends.
   */
  public final SimpleAnimatorListener mHideIconAnimatorListener =
      new SimpleAnimatorListener() {
        @Override
        public final void onAnimationComplete(Animator animator) {
          mWindowManager.removeView(mView);
        }
      };

  /**
   * Hiding the icon once the card is up lets the next tap find the icon gone and take the launch
   * branch of ACTION_UP.
   */
  public final SimpleAnimatorListener mShowCardAnimatorListener = new SimpleAnimatorListener() {
    @Override
    public final void onAnimationComplete(Animator animator) {
      ((StreamCardIconController) mIconController).mIcon.setVisibility(View.GONE);
    }
  };

  public final SimpleAnimatorListener mHideCardAnimatorListener = new SimpleAnimatorListener() {
    @Override
    public final void onAnimationComplete(Animator animator) {
      if (mCardWrapper != null) {
        mCardWrapper.setVisibility(View.GONE);
      }
      mWindowManager.removeView(mView);
    }
  };

  /**
   * Tracks one vertical gesture; every branch returns false, so the view still gets its own touch
   * handling.
   */
  public final View.OnTouchListener mViewTouchListener = new View.OnTouchListener() {
    // Drag position before clamping; it can go above the rest spot even though the view's
    // translation never does.
    private float mPosY;
    private float mLastTouchY;
    private float mStartY;
    private int mTouchSlop;
    private boolean mDragged;

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
      // Worked out from the state before this event. A negative value means the view moved down,
      // e.g. start 0 and position 40 gives -40.
      final float mDraggedY = mStartY - mPosY;
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          // Stopping a pending hide lets the user hold the notification on screen; the touch slop
          // is read fresh on each press.
          if (mInteractiveHunEnabled) {
            mHideIconAnimator.cancel();
            mHideWithTranslationIconAnimator.cancel();
          } else if (mAppearing || mEnding) {
            mAnimator.cancel();
          }
          mStartY = mView.getTranslationY();
          mPosY = mStartY;
          mDragged = false;
          mLastTouchY = event.getY();
          mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
          return false;
        case MotionEvent.ACTION_MOVE: {
          mPosY += event.getY() - mLastTouchY;
          // Clamped at 0 so the view can never rise above its resting spot.
          mView.setTranslationY(Math.max(0, mPosY));
          v.invalidate();
          mLastTouchY = event.getY();
          // Stays true once the drag passes the slop, e.g. slop 8 and a 10 px move, even if the
          // finger later comes back.
          mDragged = mDragged || (Math.abs(mStartY - mPosY) > mTouchSlop);
          return false;
        }
        case MotionEvent.ACTION_CANCEL:
          if (mInteractiveHunEnabled) {
            return false;
          }
          // Non-interactive only: a downward drag past the slop fades the view out while dropping
          // it by mFabHeight; anything else springs back in 250 ms.
          if (mDragged && mDraggedY < 0) {
            if (mInteractiveHunEnabled) {
              cancelRunningAnimators();
              mHideCardAnimator.setStartDelay(0);
              mHideCardAnimator.start();
            } else {
              mAnimator.cancel();
              mEnding = true;
              mAnimator.setDuration(500).alpha(0.0f).setStartDelay(0);
              mAnimator.translationY(mFabHeight);
              mAnimator.start();
            }
            return false;
          }
          runIconAppearAnimator(250);
          return false;
        case MotionEvent.ACTION_UP:
          // A downward drag dismisses the view at once, in either mode.
          if (mDragged && mDraggedY < 0) {
            if (mInteractiveHunEnabled) {
              cancelRunningAnimators();
              mHideCardAnimator.setStartDelay(0);
              mHideCardAnimator.start();
            } else {
              mAnimator.cancel();
              mEnding = true;
              mAnimator.setDuration(500).alpha(0.0f).setStartDelay(0);
              mAnimator.translationY(mFabHeight);
              mAnimator.start();
            }
          } else if (mInteractiveHunEnabled && mCardWrapper != null) {
            // With the icon showing, the first tap expands the card; with the card showing, a
            // second tap hides it after 500 ms and launches the card's content.
            if (((StreamCardIconController) mIconController).mIcon.getVisibility()
                == View.VISIBLE) {
              cancelRunningAnimators();
              mShowCardAnimator.start();
              mCardWrapper.setVisibility(View.VISIBLE);
            } else if (mCardWrapper.getVisibility() == View.VISIBLE) {
              cancelRunningAnimators();
              mHideCardAnimator.setStartDelay(500);
              mHideCardAnimator.start();
              mCardController.mCard.launchContentIntentOrAppoid();
            }
          } else {
            Log.e("FOOBAR", "APPEAR");
            runIconAppearAnimator(250);
          }
          return false;
        // A touch outside the window hides the notification with no delay.
        case MotionEvent.ACTION_OUTSIDE:
          if (mInteractiveHunEnabled) {
            cancelRunningAnimators();
            mHideWithTranslationIconAnimator.setStartDelay(0);
            mHideWithTranslationIconAnimator.start();
          } else {
            mAnimator.cancel();
            mEnding = true;
            mAnimator.setDuration(500).alpha(0.0f).setStartDelay(0);
            mAnimator.start();
          }
          return false;
        default:
          return false;
      }
    }
  };

  /**
   * Returns true for every event the card wrapper asks about.
   */
  public final OnInterceptTouchListener cardTouchListener = (view, event) -> true;

  HeadsUpNotification(final Context context,
      final StreamItem streamItem, final ActivityStarter starter) {
    mContext = context;
    mStreamItem = streamItem;

    mInteractiveHunEnabled = FeatureFlags.INSTANCE.get(mContext).isHunInteractiveEnabled();

    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent, so the view has no layout params until a caller adds it to the
    // window.
    mView = inflater.inflate(R.layout.w2_heads_up_notification_layout, null);
    ViewStub icon = (ViewStub) mView.findViewById(R.id.icon_stub);
    mIconController = new HunIconController(mContext, icon);

    mFabHeight = mIconController.getPeekHeight();

    mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

    mAnimator = mView.animate();
    mAnimator.setListener(mAnimatorListener);

    if (mInteractiveHunEnabled) {
      mCardWrapper = (InterceptingFrameLayout) mView.findViewById(R.id.card_wrapper);
      mCardController =
          new HeadsUpNotificationCardController(streamItem, mCardWrapper, starter,
              CwEventLogger.getInstance(mContext));
      mCardHeight =
          mCardController.mParent.getResources().getDimensionPixelSize(R.dimen.w2_hun_card_height);

      // Brings the view back to rest at full alpha while keeping the card transparent, leaving
      // only the icon showing.
      mShowIconAnimator = new AnimatorSet();
      mShowIconAnimator
              .setDuration(500)
              .playTogether(
                      ObjectAnimator.ofFloat(mView, "translationY", 0),
                      ObjectAnimator.ofFloat(mView, "alpha", 1),
                      ObjectAnimator.ofFloat(mCardWrapper, "alpha", 0));
      mShowIconAnimator.addListener(mShowIconAnimatorListener);
      mHideIconAnimator = new AnimatorSet();
      mHideIconAnimator
              .setDuration(500)
              .playTogether(
                      ObjectAnimator.ofFloat(mView, "alpha", 0),
                      ObjectAnimator.ofFloat(mCardWrapper, "alpha", 0));
      mHideIconAnimator.addListener(mHideIconAnimatorListener);
      // The clone keeps the fades and the removal listener, then adds a slide down by the card
      // height.
      mHideWithTranslationIconAnimator = mHideIconAnimator.clone();
      mHideWithTranslationIconAnimator.play(
              ObjectAnimator.ofFloat(mView, "translationY", mCardHeight));

      // Shows everything at once: the view at rest, and the view, icon and card all at full alpha.
      mShowCardAnimator = new AnimatorSet();
      mShowCardAnimator.addListener(mShowCardAnimatorListener);
      mShowCardAnimator
              .setDuration(500)
              .playTogether(
                      ObjectAnimator.ofFloat(mView, "translationY", 0),
                      ObjectAnimator.ofFloat(mView, "alpha", 1),
                      ObjectAnimator.ofFloat(
                              ((StreamCardIconController) mIconController).mIcon, "alpha", 1),
                      ObjectAnimator.ofFloat(mCardWrapper, "alpha", 1));
      // Slides the view down by the card height while fading it and the card; its listener then
      // hides the wrapper and removes the view.
      mHideCardAnimator = new AnimatorSet();
      mHideCardAnimator.addListener(mHideCardAnimatorListener);
      mHideCardAnimator
              .setDuration(500)
              .playTogether(
                      ObjectAnimator.ofFloat(mView, "translationY", mCardHeight),
                      ObjectAnimator.ofFloat(mView, "alpha", 0),
                      ObjectAnimator.ofFloat(mCardWrapper, "alpha", 0));
    } else {
      mCardWrapper = null;
      mCardController = null;
      mCardHeight = 0;
      mShowIconAnimator = null;
      mHideIconAnimator = null;
      mHideWithTranslationIconAnimator = null;
      mShowCardAnimator = null;
      mHideCardAnimator = null;
    }
  }

  /**
   * Called only in interactive mode, because the sets are null otherwise. Cancelling all of them
   * first keeps two sets from animating the same properties together.
   */
  final void cancelRunningAnimators() {
    mShowIconAnimator.cancel();
    mHideIconAnimator.cancel();
    mHideWithTranslationIconAnimator.cancel();
    mShowCardAnimator.cancel();
    mHideCardAnimator.cancel();
  }

  /**
   * Runs the 500 ms sets shorter when asked, e.g. 250 ms after a cancelled or short drag. The new
   * duration stays on mShowIconAnimator for later runs.
   */
  final void runIconAppearAnimator(final long duration) {
    if (mInteractiveHunEnabled) {
      cancelRunningAnimators();
      mShowIconAnimator.setDuration(duration);
      mShowIconAnimator.start();
    } else {
      mAnimator.cancel();
      mAppearing = true;
      // The start delay is reset to 0 because an earlier scheduled fade may have left it at 2000
      // ms.
      mAnimator.setDuration(duration).alpha(1.0f).setStartDelay(0).translationY(0);
      mAnimator.start();
    }
  }
}
