/*
 * Shows a stream item's display intent inside the card by hosting an ActivityViewWrapper's view in
 * the card contents and launching the intent into it. The card registers itself as the wrapper's
 * callback, so the launch depends on two events that can arrive in either order:
 * onStreamItemChanged supplies the intent and onSurfaceAvailable marks the surface ready. Both
 * call startActivity, which launches only when both are present and the current intent has not
 * already been started. In ambient mode the embedded view is hidden and the title and text views
 * are shown in its place.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.os.OperationCanceledException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.clockwork.system.app.ActivityViewCallbackWrapper;
import com.google.android.clockwork.system.app.ActivityViewWrapper;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/**
 * A card that hosts an ActivityView and starts the stream item's display intent in it once its
 * surface is available.
 */
public final class DisplayIntentCard
    extends StreamCard
    implements ActivityViewCallbackWrapper {

  private static final String TAG = "DisplayIntentCard";

  /**
   * Static and shared by every instance in the process; each constructor increments it and logs
   * the running total, and nothing decrements it.
   */
  private static int activityViewCount;

  private final ViewGroup contents;
  private final ActivityViewWrapper activityViewWrapper;
  private final AmbientableTextView titleTextView;
  private final AmbientableTextView contentTextView;
  /**
   * Set once by onSurfaceAvailable; recycle does not clear it, so a reused card keeps its surface
   * state.
   */
  private boolean surfaceAvailable;
  /**
   * True only after a successful launch of the current displayIntent; cleared when the intent
   * changes or the card is recycled, so startActivity never launches the same intent twice.
   */
  private boolean started;
  private PendingIntent displayIntent;

  public DisplayIntentCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger,
      ActivityViewWrapper activityViewWrapper) {
    super(
        context,
        container,
        R.layout.w2_stream_display_intent_card_contents,
        R.layout.w2_stream_display_intent_card_contents_obstructed,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        homeVisitsLogger);
    ++activityViewCount;
    Log.w(
        TAG,
        new StringBuilder(85)
            .append("Created ActivityView in DisplayIntentCard.  ")
            .append(activityViewCount)
            .append(" ActivityViews created so far.")
            .toString());
    this.activityViewWrapper = activityViewWrapper;
    // The embedded view fills this group, and alpha and ambient visibility are applied to the
    // group as a whole.
    contents = (ViewGroup) super.container.findViewById(R.id.activity_view);
    // -1, -1 are MATCH_PARENT for width and height.
    contents.addView(this.activityViewWrapper.getView(), -1, -1);
    // Routes onSurfaceAvailable back to this card, which is the second trigger for startActivity.
    this.activityViewWrapper.setActivityViewCallback(this);
    titleTextView = (AmbientableTextView) super.container.findViewById(R.id.title);
    contentTextView = (AmbientableTextView) super.container.findViewById(R.id.text);
  }

  @Override
  protected void onStreamItemChanged() {
    StreamletLogFactory streamItemData =
        super.streamItem.data.getMainPage();
    PendingIntent newDisplayIntent = streamItemData.displayIntent;
    // Uses equals, so rebinding an equal PendingIntent does not relaunch. On the first bind or
    // after recycle displayIntent is null, equals returns false, and the intent is launched once
    // the surface is available.
    if (!newDisplayIntent.equals(this.displayIntent)) {
      this.displayIntent = newDisplayIntent;
      this.started = false;
      startActivity();
    }
    CharSequence newTitle = streamItemData.title;
    CharSequence newContentText = streamItemData.notificationContentText;
    // Title and text are refreshed on every bind, even when the intent is unchanged, because they
    // are shown in ambient mode.
    ViewUtils.setAndShowOrHideTextView(titleTextView, newTitle);
    ViewUtils.setAndShowOrHideTextView(contentTextView, newContentText);
  }

  @Override
  public void recycle() {
    super.recycle();
    // Clearing the intent makes the next bind count as a change, so the new item's intent is
    // launched.
    this.displayIntent = null;
    this.started = false;
  }

  @Override
  protected final void applyContentsAlpha(float alpha) {
    DrawUtil.setAcceleratedAlpha(contents, alpha);
  }

  @Override
  public void onSurfaceAvailable(ActivityViewWrapper view) {
    // If the intent arrived first, this is the call that actually launches it.
    surfaceAvailable = true;
    startActivity();
  }

  private void startActivity() {
    // All three must hold. For example, with a surface and an intent but started already true,
    // nothing happens.
    if (surfaceAvailable && !started && displayIntent != null) {
      try {
        activityViewWrapper.startActivity(displayIntent);
        // Reached only when the call returns normally. On any of the three caught exceptions
        // started stays false, so the next intent change or surface callback tries again.
        started = true;
      } catch (SecurityException e) {
        Log.e(TAG, "SecurityException while calling ActivityView.startActivity", e);
      } catch (IllegalStateException e) {
        Log.w(TAG, "IllegalStateException while calling ActivityView.startActivity", e);
      } catch (OperationCanceledException e) {
        Log.w(TAG, "OperationCanceledException while calling ActivityView.startActivity", e);
      }
    }
  }

  @Override
  public void setAmbientMode(boolean ambient, boolean animate) {
    super.setAmbientMode(ambient, animate);
    // Ambient hides the embedded view and shows the text views; interactive mode reverses both.
    contents.setVisibility(ambient ? View.GONE : View.VISIBLE);
    int visibility = ambient ? View.VISIBLE : View.GONE;
    titleTextView.setVisibility(visibility);
    contentTextView.setVisibility(visibility);
    if (ambient) {
      titleTextView.enterAmbientMode(animate);
      contentTextView.enterAmbientMode(animate);
    }
  }

  @Override
  protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    // Same value the factory reports from getCardType.
    return Cw$CwStreamletLog$CwCardType.CW_DISPLAY_INTENT_CARD;
  }
}
