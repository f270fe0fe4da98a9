/*
 * A stream card that shows a title and text over a large picture. It hands itself and its picture
 * view to a BigPictureHandler, which loads the picture in the background and animates between text
 * and picture. Each new stream item cancels the previous load and animations, then starts a fresh
 * load. Centering, settling and ambient changes then decide whether the handler fades the picture
 * in, starts the delayed circular transition, or cancels animations. The centered flag and the
 * inherited ambientMode together make up canShowBigPicture, which the handler reads back through
 * the client interface.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

import com.google.common.base.Preconditions;

/** A card with a big background picture. */
public final class BigPictureCard extends StreamCard implements BigPictureHandler$CardClient {
  /**
   * Set by onCentered and cleared by onUnCentered. The handler reads it through isCentered.
   */
  private boolean centered;
  private final BigPictureHandler bigPictureHandler;

  private final AmbientableTextView titleTextView;
  private final AmbientableTextView contentTextView;
  private final ImageView bigPictureView;

  public BigPictureCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger,
      BigPictureHandler bigPictureHandler) {
    super(
        context,
        container,
        R.layout.w2_stream_big_picture_card_contents,
        R.layout.w2_stream_big_picture_card_contents_obstructed,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        homeVisitsLogger);

    titleTextView = (AmbientableTextView) this.container.findViewById(R.id.title);
    contentTextView = (AmbientableTextView) this.container.findViewById(R.id.text);
    bigPictureView = (ImageView) this.container.findViewById(R.id.big_picture);

    this.bigPictureHandler = bigPictureHandler;
    // The handler checks cardClient and bigPictureView with checkNotNull before most of its work,
    // so both must be assigned here, before any handler call.
    this.bigPictureHandler.cardClient = this;
    this.bigPictureHandler.bigPictureView = bigPictureView;
  }

  @Override
  protected void onStreamItemChanged() {
    StreamletLogFactory mainPage = streamItem.data.getMainPage();

    // The content text autosizes by choosing only among the preset sizes in the resource array,
    // read as SP units.
    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(contentTextView,
        context.getResources().getIntArray(R.array.stream_card_autosize_text_sizes), TypedValue.COMPLEX_UNIT_SP);


    CharSequence cardTitle = mainPage.title;
    CharSequence cardText = mainPage.notificationContentText;
    ViewUtils.setAndShowOrHideTextView(titleTextView, cardTitle);
    ViewUtils.setAndShowOrHideTextView(contentTextView, cardText);

    // Cancel any earlier load and start loading the picture of the new item.
    Preconditions.checkNotNull(bigPictureHandler.cardClient);
    Preconditions.checkNotNull(bigPictureHandler.bigPictureView);
    // A load still pending or running for the previous item is cancelled with interruption allowed
    // before the new task replaces it.
    if (bigPictureHandler.loadBigPictureTask != null) {
      bigPictureHandler.loadBigPictureTask.cancel(true);
    }
    // Passing false cancels every fade or transition outright, since they belong to the previous
    // item's picture.
    bigPictureHandler.cancelTransitions(false);
    // A new task is built for each item. It captures streamItem, runs on the handler's executor,
    // and on completion sets the drawable and may start an animation.
    bigPictureHandler.loadBigPictureTask =
        new BigPictureHandler$2(bigPictureHandler, "BigPictureHandler#loadBigPicture", streamItem);
    bigPictureHandler.loadBigPictureTask.submitOnExecutor(
        bigPictureHandler.imageLoadExecutor, new Void[0]);
  }

  @Override
  public void setAmbientMode(boolean ambient, boolean burnInProtection) {
    super.setAmbientMode(ambient, burnInProtection);
    // In ambient mode the picture is hidden outright and its animations stop, while the text views
    // switch to their ambient rendering.
    if (ambient) {
      bigPictureHandler.cancelTransitions(false);
      bigPictureView.setVisibility(View.GONE);
      titleTextView.enterAmbientMode(burnInProtection);
      contentTextView.enterAmbientMode(burnInProtection);
    } else {
      bigPictureView.setVisibility(View.VISIBLE);
      titleTextView.exitAmbientMode();
      contentTextView.exitAmbientMode();
      Preconditions.checkNotNull(bigPictureHandler.cardClient);
      Preconditions.checkNotNull(bigPictureHandler.bigPictureView);
      // When ambient ends, the picture fades back in only if the card is centered and a drawable
      // is already loaded. If no drawable is loaded yet, the state is LOADING and the pending load
      // decides the next step when it completes.
      if (bigPictureHandler.cardClient.canShowBigPicture()) {
        int state = bigPictureHandler.getCurrentState();
        if (state != BigPictureHandler.LOADING) {
          bigPictureHandler.fadeInBigPicture();
        }
      }
    }
  }

  @Override
  protected void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(titleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(contentTextView, alpha);
    DrawUtil.setAcceleratedAlpha(bigPictureView, alpha);
  }

  @Override
  public void onCentered() {
    // Set first so that canShowBigPicture, which the handler consults later, already reflects the
    // new position.
    centered = true;
    if (!ambientMode) {
      Preconditions.checkNotNull(bigPictureHandler.cardClient);
      Preconditions.checkNotNull(bigPictureHandler.bigPictureView);
      // HIDING means a loaded picture is visible with no transition running. In that case the
      // delayed transition starts instead of the inherited centering behaviour, and
      // super.onCentered is skipped. Any other state, or ambient mode, falls through to super.
      if (bigPictureHandler.getCurrentState() == BigPictureHandler.HIDING) {
        bigPictureHandler.startPictureTransitionDelayed();
      } else {
        super.onCentered();
      }
    } else {
      super.onCentered();
    }
  }

  @Override
  public void onUnCentered() {
    super.onUnCentered();
    centered = false;
    // Passing true lets a fade-in that is already running, or a transition past its start
    // callback, carry on. Only animators not yet running are cancelled.
    bigPictureHandler.cancelTransitions(true);
  }

  @Override
  public void onSettled() {
    // If the big picture can't be shown, skip the transition and show its final state directly.
    if (!canShowBigPicture()) {
      Preconditions.checkNotNull(bigPictureHandler.cardClient);
      Preconditions.checkNotNull(bigPictureHandler.bigPictureView);
      bigPictureHandler.cancelTransitions(false);

      if (bigPictureView.getDrawable() == null) {
        // No picture has been loaded, so show only the text.
        setContentVisibility(View.VISIBLE);
        bigPictureView.setVisibility(View.GONE);
      } else {
        // A picture has been loaded, so show it instead of the text.
        setContentVisibility(View.INVISIBLE);
        bigPictureView.setVisibility(View.VISIBLE);
      }
    }

    super.onSettled();
  }

  /**
   * Only the two text views change. The picture view's visibility is set separately by the card
   * and the handler.
   */
  @Override
  public void setContentVisibility(int visibility) {
    titleTextView.setVisibility(visibility);
    contentTextView.setVisibility(visibility);
  }

  @Override
  public boolean isScreenAmbient() {
    return ambientMode;
  }

  @Override
  public boolean canShowBigPicture() {
    // Both conditions are needed. For example, a centered card in ambient mode returns false.
    return isCentered() && !isScreenAmbient();
  }

  @Override
  public boolean isCentered() {
    return centered;
  }

  @Override
  public Animator getTransitionAnimator(ImageView bigPictureView) {
    Animator animator = null;
    // A detached picture view gets no animator. The handler then skips straight to its listener's
    // end handling.
    if (bigPictureView.isAttachedToWindow()) {
      // Create a reveal animator for the big picture.
      int centerX = contentTextView.getLeft() + contentTextView.getWidth() / 2;
      int centerY = contentTextView.getTop() + contentTextView.getHeight() / 2;
      float revealSize =
          MathUtil.distance(
              centerX,
              centerY,
              bigPictureView.getLeft(),
              bigPictureView.getTop());

      // The radius runs from revealSize down to 0, so the picture shrinks toward the text center
      // and exposes the text again.
      animator =
          ViewAnimationUtils.createCircularReveal(
              bigPictureView, centerX, centerY, revealSize, 0.0f);
    }
    return animator;
  }

  @Override
  protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    return Cw$CwStreamletLog$CwCardType.CW_BIG_PICTURE_CARD;
  }
}
