/*
 * Shows a stream item's title and body text along with a large picture that loads in the
 * background. The picture appears only while the card is centered and not in ambient mode, and a
 * circular reveal later hides it to uncover the text. The constructor registers this card as its
 * BigPictureHandler's CardClient and gives the handler the picture view. The handler owns the load
 * task and the animators, and the card answers its callbacks. On each item change, ambient switch,
 * centering or settling, the card cancels or starts handler animations based on getCurrentState,
 * which comes from the picture view's drawable and visibility.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

/** An {@code Appoid} for streams with large pictures. */
public final class BigPictureCard extends StreamCard implements BigPictureHandler.CardClient {

  /** The title text (as distinct from the body text). */
  public final AmbientableTextView mTitleTextView;
  /** The body text. */
  public final AmbientableTextView mContentTextView;
  /** Shows the big picture; hidden in ambient mode. */
  public final ImageView mBigPictureView;
  /**
   * One handler per card. Its cancelTransitions and the state checks below require mCardClient and
   * mBigPictureView to be set, so the constructor must assign both before any lifecycle callback
   * runs.
   */
  public final BigPictureHandler mBigPictureHandler;

  /**
   * Set by onCentered and cleared by onUnCentered. Together with mAmbientMode it decides
   * canShowBigPicture.
   */
  public boolean mCentered;

  public BigPictureCard(
      Context context,
      ViewGroup containerProvider,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser dismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      CwEventLogger cwEventLogger,
      BigPictureHandler bigPictureHandler) {
    super(
        context,
        containerProvider,
        R.layout.w2_stream_big_picture_card_contents,
        swipeThresholdSuppressor,
        dismisser,
        launchTransition,
        activityStarter,
        cwEventLogger);

    mTitleTextView = (AmbientableTextView) mContainer.findViewById(R.id.title);
    mContentTextView = (AmbientableTextView) mContainer.findViewById(R.id.text);
    mBigPictureView = (ImageView) mContainer.findViewById(R.id.big_picture);
    // The handler's links are assigned as plain fields instead of constructor arguments. Assigning
    // them here, right after the views are found, is what makes the later checkNotNull calls pass.
    mBigPictureHandler = bigPictureHandler;
    mBigPictureHandler.mCardClient = this;
    mBigPictureHandler.mBigPictureView = mBigPictureView;
  }

  @Override
  protected void onStreamItemChanged(StreamItem oldItem, final StreamItem newItem) {
    super.onStreamItemChanged(oldItem, newItem);

    final StreamItemPage mainPage = newItem.getMainPage();
    final CharSequence title = mainPage.getTitle();
    final CharSequence contentText = mainPage.getContentText();

    ViewUtils.setAndShowOrHideTextView(mTitleTextView, title);
    ViewUtils.setAndShowOrHideTextView(mContentTextView, contentText);

    // Reset all previous state before loading the new picture.
    Preconditions.checkNotNull(mBigPictureHandler.mCardClient);
    Preconditions.checkNotNull(mBigPictureHandler.mBigPictureView);
    // Cancelling the earlier load and clearing the drawable makes getCurrentState report LOADING
    // until the new picture arrives. This keeps the state checks in onCentered and setAmbientMode
    // from acting on the previous item's picture.
    if (mBigPictureHandler.mLoadBigPictureTask != null) {
      mBigPictureHandler.mLoadBigPictureTask.cancel(/* mayInterruptIfRunning */ true);
    }
    mBigPictureHandler.cancelTransitions(/* skipIfRunning */ false);
    mBigPictureHandler.mBigPictureView.setImageDrawable(null);

    // The task is kept so that the next item change can cancel it.
    mBigPictureHandler.mLoadBigPictureTask =
        newItem.getMainPage()
            .getImageProvider()
            .loadBigPicture(
                mBigPictureHandler.mContext,
                new LoadDrawableCallback() {
                  @Override
                  public void onLoad(Drawable bigPicture) {
                    // A null result leaves the view empty, so the state stays LOADING and no
                    // animation starts.
                    if (bigPicture != null) {
                      mBigPictureHandler.mBigPictureView.setImageDrawable(bigPicture);
                      // A picture can arrive while the card is centered and out of ambient mode.
                      // If the view is already visible, only the delayed hide is scheduled. If the
                      // view is hidden, the picture fades in first, and the end of the fade
                      // schedules the hide. When a hide is already running, nothing new starts.
                      if (mBigPictureHandler.mCardClient.canShowBigPicture()) {
                        switch (mBigPictureHandler.getCurrentState()) {
                          case BigPictureHandler.State.TRANSITION_AVAILABLE:
                            mBigPictureHandler.startPictureTransitionDelayed();
                            break;
                          case BigPictureHandler.State.INVISIBLE:
                            mBigPictureHandler.fadeInBigPicture();
                            break;
                          default:
                            break;
                        }
                      }
                    }
                  }
                });
  }

  @Override
  public void setAmbientMode(boolean inAmbientMode, boolean burnInProtection) {
    super.setAmbientMode(inAmbientMode, burnInProtection);
    // Ambient mode stops every animation, even one already running, and removes the picture from
    // layout so that only the text is drawn.
    if (inAmbientMode) {
      mBigPictureHandler.cancelTransitions(/* skipIfRunning */ false);
      mBigPictureView.setVisibility(View.GONE);
      mTitleTextView.enterAmbientMode(burnInProtection);
      mContentTextView.enterAmbientMode(burnInProtection);
    } else {
      mBigPictureView.setVisibility(View.VISIBLE);
      mTitleTextView.exitAmbientMode();
      mContentTextView.exitAmbientMode();
      Preconditions.checkNotNull(mBigPictureHandler.mCardClient);
      Preconditions.checkNotNull(mBigPictureHandler.mBigPictureView);
      // On leaving ambient, a centered card with a loaded picture replays the fade-in, which then
      // leads into the delayed hide. While the picture is still loading, the load callback handles
      // this case instead.
      if (mBigPictureHandler.mCardClient.canShowBigPicture()
          && mBigPictureHandler.getCurrentState() != BigPictureHandler.State.LOADING) {
        mBigPictureHandler.fadeInBigPicture();
      }
    }
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(mTitleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mContentTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mBigPictureView, alpha);
  }

  @Override
  public void onCentered() {
    mCentered = true;
    // Ambient mode never uses the picture, so the card gets the default centering behaviour.
    if (mAmbientMode) {
      super.onCentered();
      return;
    }

    // Only start the picture transition if it is available.
    // Otherwise, play the traditional transition.
    Preconditions.checkNotNull(mBigPictureHandler.mCardClient);
    Preconditions.checkNotNull(mBigPictureHandler.mBigPictureView);
    // The picture animation replaces the default centering behaviour only when a loaded, visible
    // picture is not already being hidden.
    if (mBigPictureHandler.getCurrentState() == BigPictureHandler.State.TRANSITION_AVAILABLE) {
      mBigPictureHandler.startPictureTransitionDelayed();
    } else {
      super.onCentered();
    }
  }

  @Override
  public void onUnCentered() {
    super.onUnCentered();
    mCentered = false;
    // With skipIfRunning set to true, a fade-in that is running and a hide whose start delay has
    // passed are both left to finish. A hide still waiting out its delay is cancelled.
    mBigPictureHandler.cancelTransitions(/* skipIfRunning */ true);
  }

  @Override
  public void onSettled() {
    // When the stream settles on a card that can't show the picture, animations stop and the card
    // is left in a fixed layout. The text is shown if no picture has loaded. Otherwise the picture
    // stays visible over hidden text.
    if (!canShowBigPicture()) {
      Preconditions.checkNotNull(mBigPictureHandler.mCardClient);
      Preconditions.checkNotNull(mBigPictureHandler.mBigPictureView);
      mBigPictureHandler.cancelTransitions(/* skipIfRunning */ false);
      if (mBigPictureHandler.mBigPictureView.getDrawable() == null) {
        // No picture to show, restore contents.
        mBigPictureHandler.mCardClient.setContentVisibility(View.VISIBLE);
        mBigPictureHandler.mBigPictureView.setVisibility(View.GONE);
      } else {
        mBigPictureHandler.mCardClient.setContentVisibility(View.INVISIBLE);
        mBigPictureHandler.mBigPictureView.setVisibility(View.VISIBLE);
      }
    }
    super.onSettled();
  }

  @Override
  public void setContentVisibility(int visibility) {
    // Only the two text views change here. The picture's visibility is handled separately by the
    // handler and the methods above.
    mTitleTextView.setVisibility(visibility);
    mContentTextView.setVisibility(visibility);
  }

  @Override
  public boolean canShowBigPicture() {
    return mCentered && !mAmbientMode;
  }

  @Override
  public boolean isCentered() {
    return mCentered;
  }

  @Override
  public Animator getTransitionAnimator(ImageView bigPictureView) {
    // A null result tells the handler to skip animating. It then calls its listener's end callback
    // directly.
    if (!bigPictureView.isAttachedToWindow()) {
      return null;
    }

    // Hide the picture from the center of the contents.
    int x = mContentTextView.getLeft() + mContentTextView.getWidth() / 2;
    int y = mContentTextView.getTop() + mContentTextView.getHeight() / 2;
    float radius = MathUtil.distance(x, y, bigPictureView.getLeft(), bigPictureView.getTop());

    return ViewAnimationUtils.createCircularReveal(bigPictureView, x, y, radius, 0f);
  }
}
