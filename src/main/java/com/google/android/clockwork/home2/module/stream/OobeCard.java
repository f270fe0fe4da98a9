/*
 * Shows one step of a guided tutorial as a stream card. The item's main page supplies the title
 * and text. A custom bundle supplies the hint type, an optional button-hint overlay id with its
 * delay, and whether taps are disabled. Rebinding first tears down the previous item's animations
 * and overlay, then reads the new settings and replays onCentered or onUnCentered to match the
 * card's position. Centering starts matching hint animations and broadcasts a show-overlay
 * request; uncentering, recycle and detach broadcast the hide. Settling, taps and back presses are
 * reported as numbered events to a service connection obtained from the binder.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home2.module.oobe.OobeServiceBase.OobeServiceConnection;
import com.google.android.clockwork.home2.module.oobe.OobeServiceConnectionBinder;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;
import com.google.common.base.Strings;

/**
 * Card for the out-of-box experience (OOBE) cards, which guide the user through the basic watch
 * interactions such as pressing the power button, tapping, swiping and holding.
 */
public final class OobeCard extends StreamCard {

  public final Context mContext;

  /**
   * Set only in onStreamItemChanged; onOobeEvent reads its id, so settle, click and back events
   * must come after an item is bound.
   */
  public StreamItem mStreamItem;
  public final AmbientableTextView mTitleTextView;
  public final AmbientableTextView mContentTextView;

  /**
   * Each looper is given a repeat delay of 1500 ms. onCentered starts only the one matching the
   * hint type, and stopAnimations stops all three.
   */
  public final AnimatedVectorDrawableLooper mSwipeUpLooper;
  public final AnimatedVectorDrawableLooper mTapLooper;
  public final AnimatedVectorDrawableLooper mSwipeDismissLooper;

  /**
   * When true, taps are still reported as events but skip the default click handling, and the
   * contents lose their background.
   */
  public boolean mDisableTaps;
  /**
   * -1 means no overlay; any other value is sent as the overlay id in both show and hide
   * broadcasts.
   */
  public int mButtonHintId;
  public int mHintType;
  public long mHintDelayMs;

  public final OobeServiceConnection mOobeServiceConnection;

  public OobeCard(Context context,
                      ViewGroup container,
                      SwipeThresholdSuppressor swipeThresholdSuppressor,
                      StreamDismisser dismisser,
                      LaunchTransition launchTransition,
                      ActivityStarter activityStarter,
                      CwEventLogger eventLogger,
                      OobeServiceConnectionBinder oobeServiceConnectionBinder) {
    super(context, container, R.layout.w2_stream_oobe_card_contents, swipeThresholdSuppressor,
          dismisser, launchTransition, activityStarter, eventLogger);

    mContext = context;

    mTitleTextView = (AmbientableTextView) mContainer.findViewById(R.id.oobe_title);
    mContentTextView = (AmbientableTextView) mContainer.findViewById(R.id.oobe_content);

    // The connection comes from the binder; this card never unbinds it.
    mOobeServiceConnection = oobeServiceConnectionBinder.bindOobeServiceConnection();

    mDisableTaps = false;

    mButtonHintId = -1;
    mHintType = -1;

    // All three loopers share this one handler on the main thread's looper.
    Handler handler = new Handler(mContext.getMainLooper());

    ImageView swipeUpImageView = (ImageView) mContainer.findViewById(R.id.oobe_swipe_up);
    AnimatedVectorDrawable swipeUpDrawable =
        (AnimatedVectorDrawable) swipeUpImageView.getDrawable();
    mSwipeUpLooper =
        new AnimatedVectorDrawableLooper(swipeUpImageView, handler, swipeUpDrawable);
    mSwipeUpLooper.repeatDelayMs = 1500L;

    ImageView tapImageView = (ImageView) mContainer.findViewById(R.id.oobe_tap);
    AnimatedVectorDrawable tapDrawable =
        (AnimatedVectorDrawable) tapImageView.getDrawable();
    mTapLooper =
        new AnimatedVectorDrawableLooper(tapImageView, handler, tapDrawable);
    mTapLooper.repeatDelayMs = 1500L;

    ImageView swipeDismissImageView = (ImageView) mContainer.findViewById(R.id.oobe_swipe_dismiss);
    AnimatedVectorDrawable swipeDismissDrawable =
        (AnimatedVectorDrawable) swipeDismissImageView.getDrawable();
    mSwipeDismissLooper =
        new AnimatedVectorDrawableLooper(swipeDismissImageView, handler, swipeDismissDrawable);
    mSwipeDismissLooper.repeatDelayMs = 1500L;
  }

  @Override
  protected final void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(mTitleTextView, alpha);
    DrawUtil.setAcceleratedAlpha(mContentTextView, alpha);
  }

  @Override
  protected final void onStreamItemChanged(StreamItem oldStreamItem, StreamItem newStreamItem) {
    // These calls must run before the fields are overwritten. hideButtonHint has to send the
    // previous item's mButtonHintId, or that overlay would stay on screen after the card is
    // rebound.
    stopAnimations();
    hideButtonHint();
    super.onStreamItemChanged(oldStreamItem, newStreamItem);

    mStreamItem = newStreamItem;
    StreamItemPage page = mStreamItem.getMainPage();

    CharSequence title = page.getTitle();
    CharSequence text = page.getContentText();
    ViewUtils.setAndShowOrHideTextView(mTitleTextView, title);
    ViewUtils.setAndShowOrHideTextView(mContentTextView, text);

    Bundle bundle = page.getCustomDisplayBundle();
    // The bundle must be non-null. Missing keys fall back to false for disable_taps, 0 for
    // hint_type, -1 (no overlay) for show_button_hint and 0 ms for hint_delay.
    mDisableTaps = bundle.getBoolean("disable_taps");
    if (mDisableTaps) {
      mContents.setBackground(null);
    }
    mHintType = bundle.getInt("hint_type");
    mButtonHintId = bundle.getInt("show_button_hint", -1);
    mHintDelayMs = bundle.getLong("hint_delay", 0);

    String appName = Strings.nullToEmpty(mStreamItem.getAppName());
    CharSequence cardTitle = page.getTitle();
    if (cardTitle == null) {
      cardTitle = "";
    }
    CharSequence cardText = page.getContentText();
    String hintText = "";
    // Maps the hint type to hint text, with pairs such as 8 and 9 sharing one string. A type
    // outside 0 to 10 leaves the hint empty. Because hint_type defaults to 0, an item without that
    // key gets the power-button hint.
    switch (mHintType) {
      case 8:
      case 9:
        hintText = mContext.getString(R.string.oobe_swipe_left_hint);
        break;
      case 4:
      case 5:
        hintText = mContext.getString(R.string.oobe_swipe_right_hint);
        break;
      case 2:
      case 3:
        hintText = mContext.getString(R.string.oobe_swipe_up_hint);
        break;
      case 6:
      case 7:
        hintText = mContext.getString(R.string.oobe_swipe_down_hint);
        break;
      case 1:
        hintText = mContext.getString(R.string.oobe_tap_hint);
        break;
      case 0:
        hintText = mContext.getString(R.string.oobe_press_the_power_button);
        break;
      case 10:
        hintText = mContext.getString(R.string.oobe_hold_hint);
        break;
    }
    hintText = Strings.nullToEmpty(hintText);

    // Builds the accessibility description from app name, title, content text and hint, one per
    // line. The empty-string fallbacks above keep a missing name, title or hint from breaking the
    // join.
    String a11yText =
        appName + "\n" + cardTitle.toString() + "\n" + String.valueOf(cardText) + "\n" + hintText;
    mContents.setContentDescription(a11yText);

    // Replays the position callback so animations and the overlay match the new item at once,
    // rather than waiting for the next centering change.
    if (isCentered()) {
      onCentered();
    } else {
      onUnCentered();
    }
  }

  @Override
  public final void onUnCentered() {
    stopAnimations();
    hideButtonHint();
  }

  @Override
  public final void onSettled() {
    super.onSettled();

    // 1: card centered, 2: card not centered.
    onOobeEvent(isCentered() ? 1 : 2);
  }

  @Override
  public final void onCentered() {
    // Only hint types 2, 1 and 4 have an animation; any other type shows just text and, if
    // requested, the overlay.
    if (mHintType == 2) {
      mSwipeUpLooper.start();
    }
    if (mHintType == 1) {
      mTapLooper.start();
    }
    if (mButtonHintId != -1) {
      // The request carries the overlay id, the hint type as its icon type, and the delay. It goes
      // through LocalBroadcastManager, so only receivers in this process get it.
      Intent intent =
          new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
      HintOverlay hintOverlay = new HintOverlay();
      hintOverlay.id = mButtonHintId;
      hintOverlay.iconType = mHintType;
      intent.putExtra("hint_overlay", hintOverlay);
      intent.putExtra("hint_overlay_delay", mHintDelayMs);
      LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
    if (mHintType == 4) {
      mSwipeDismissLooper.start();
    }
  }

  @Override
  public final void recycle() {
    super.recycle();
    // Hides the overlay on recycle so it does not outlive the card's current item.
    hideButtonHint();
  }

  @Override
  public final void detached() {
    // Detaching hides the overlay and does nothing else; super is not called.
    hideButtonHint();
  }

  @Override
  protected final void onContentsClick() {
    // 3: card tapped.
    onOobeEvent(3);
    // The tap is reported in every case; disabling taps skips only the default click handling.
    if (!mDisableTaps) {
      super.onContentsClick();
    }
  }

  @Override
  public final void onBackButtonPressed() {
    // 4: back button pressed.
    onOobeEvent(4);
  }

  private void onOobeEvent(int event) {
    mOobeServiceConnection.onEvent(event, mStreamItem.id);
  }

  private void stopAnimations() {
     mSwipeUpLooper.stop();
     mTapLooper.stop();
     mSwipeDismissLooper.stop();
  }

  private void hideButtonHint() {
    // Nothing is broadcast when the item requested no overlay.
    if (mButtonHintId != -1) {
      Intent intent =
          new Intent("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
      intent.putExtra("hint_overlay_id", mButtonHintId);
      LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
  }

  @Override
  public final void setAmbientMode(boolean ambientMode, boolean animate) {
    super.setAmbientMode(ambientMode, animate);
    if (ambientMode) {
      mTitleTextView.enterAmbientMode(animate);
      mContentTextView.enterAmbientMode(animate);
    }
    else {
      mTitleTextView.exitAmbientMode();
      mContentTextView.exitAmbientMode();
    }
  }
}
