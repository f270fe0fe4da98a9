/*
 * Shows a stream item's display intent by launching it onto a private virtual display whose output
 * is drawn into a SurfaceView in the card. Three helper listeners call back into this card: the
 * surface callback stores the Surface and creates or re-targets the virtual display, while the
 * scroll and global-layout listeners call updateSurfaceViewVisibility. A launch needs both a
 * display intent, set in onStreamItemChanged, and a virtual display, which needs the container
 * attached to a Display. The virtual display can be created before the surface exists and receives
 * it later through setSurface. recycle detaches the listeners and releases the virtual display.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.home.view.ViewUtils;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.LaunchTransition;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.clockwork.stream.StreamDismisser;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwStreamletLog$CwCardType;

/** Version of DisplayIntentCard that uses a Virtual Display instead of an ActivityView. */
@TargetApi(26)
public final class DisplayIntentVirtualDisplayCard extends StreamCard {

  private static final String TAG = "DisplayIntentCard";
  /**
   * Each listener is a single instance held for the card's lifetime, so the remove calls find the
   * exact objects that were added.
   */
  private final SurfaceHolder.Callback surfaceCallback =
      new DisplayIntentVirtualDisplayCardSurfaceCallback(this);
  private final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener =
      new DisplayIntentVirtualDisplayCardScrollListener(this);
  private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
      new DisplayIntentVirtualDisplayCardLayoutListener(this);

  private final DisplayManager displayManager;
  /**
   * Public so the surface callback can read and re-target it. It is null until initVirtualDisplay
   * succeeds and again after recycle.
   */
  public VirtualDisplay virtualDisplay;
  private final SurfaceView surfaceView;
  private final View ambientContents;
  private final AmbientableTextView titleTextView;
  private final AmbientableTextView contentTextView;

  /**
   * Written by the surface callback; null before surfaceCreated and after surfaceDestroyed.
   */
  public Surface surface;
  private boolean started;
  /**
   * Cached so updateSurfaceViewVisibility does not turn the SurfaceView back on while
   * setAmbientMode has it GONE.
   */
  private boolean ambient;
  private PendingIntent displayIntent;

  public DisplayIntentVirtualDisplayCard(
      Context context,
      ViewGroup container,
      SwipeThresholdSuppressor swipeThresholdSuppressor,
      StreamDismisser streamDismisser,
      LaunchTransition launchTransition,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger) {
    super(
        context,
        container,
        R.layout.w2_stream_display_intent_card_surface_view_contents,
        swipeThresholdSuppressor,
        streamDismisser,
        launchTransition,
        activityStarter,
        homeVisitsLogger);
    displayManager = context.getSystemService(DisplayManager.class);
    surfaceView = (SurfaceView) super.container.findViewById(R.id.activity_view);
    ambientContents = super.container.findViewById(R.id.ambient_text);
    titleTextView = (AmbientableTextView) super.container.findViewById(R.id.title);
    contentTextView = (AmbientableTextView) super.container.findViewById(R.id.text);
    // Registered in the constructor so the first surface events already reach this card.
    surfaceView.getHolder().addCallback(surfaceCallback);
    // Places the surface above the window, so the virtual display's content is not covered by the
    // card's own views.
    surfaceView.setZOrderOnTop(true);
  }

  @Override
  protected void onStreamItemChanged() {
    StreamletLogFactory streamItemData =
        super.streamItem.data.getMainPage();
    PendingIntent newDisplayIntent = streamItemData.displayIntent;
    // On the first bind or after recycle displayIntent is null, so any non-null intent counts as a
    // change.
    if (!newDisplayIntent.equals(displayIntent)) {
      displayIntent = newDisplayIntent;
      started = false;
      // Must run before startActivity, which reads the virtual display's id. If the container is
      // not attached yet, no display is created and the launch waits for surfaceCreated.
      initVirtualDisplay();
      startActivity();
    }
    CharSequence newTitle = streamItemData.title;
    CharSequence newContentText = streamItemData.notificationContentText;
    ViewUtils.setAndShowOrHideTextView(titleTextView, newTitle);
    ViewUtils.setAndShowOrHideTextView(contentTextView, newContentText);
    // Removing before adding keeps exactly one registration of each listener, however many times
    // the item is rebound.
    container.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
    container.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    container.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    // Recomputes visibility now instead of waiting for the next scroll or layout.
    updateSurfaceViewVisibility();
  }

  @Override
  public void recycle() {
    super.recycle();
    displayIntent = null;
    started = false;
    // Stops a recycled card from reacting to its old view tree.
    container.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
    container.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    // The next bind or surfaceCreated creates a fresh display, since initVirtualDisplay only acts
    // when this is null.
    if (virtualDisplay != null) {
      virtualDisplay.release();
      virtualDisplay = null;
    }
  }

  @Override
  protected final void applyContentsAlpha(float alpha) {
    // Only the SurfaceView fades; the ambient text is not touched here.
    DrawUtil.setAcceleratedAlpha(surfaceView, alpha);
  }

  @Override
  public void setAmbientMode(boolean inAmbient, boolean animate) {
    super.setAmbientMode(inAmbient, animate);
    // Stored before the visibility changes so later scroll or layout callbacks see the new mode.
    ambient = inAmbient;
    surfaceView.setVisibility(inAmbient ? View.GONE : View.VISIBLE);
    ambientContents.setVisibility(inAmbient ? View.VISIBLE : View.GONE);
    if (inAmbient) {
      titleTextView.enterAmbientMode(animate);
      contentTextView.enterAmbientMode(animate);
    }
  }

  /**
   * No-op if a display already exists or the container has no Display. The name includes the
   * identity hash so concurrent cards get distinct names. The size comes from the SurfaceView's
   * last measurement and the density from the real screen, so content lays out like the main
   * display. Flags 0 requests no public or presentation options, and the callback and handler are
   * null, so no display-state callbacks are delivered.
   */
  void initVirtualDisplay() {
    if (virtualDisplay == null) {
      Display display = container.getDisplay();
      if (display != null) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        DisplayManager displayManager = this.displayManager;
        int identityHashCode = System.identityHashCode(this);
        int measuredWidth = surfaceView.getMeasuredWidth();
        int measuredHeight = surfaceView.getMeasuredHeight();
        int densityDpi = metrics.densityDpi;
        Surface currentSurface = surface;
        virtualDisplay =
            displayManager.createVirtualDisplay(
                new StringBuilder(29)
                    .append("DisplayIntentCard@")
                    .append(identityHashCode)
                    .toString(),
                measuredWidth,
                measuredHeight,
                densityDpi,
                currentSurface,
                0,
                null,
                null);
      }
    }
  }

  /**
   * Sends the PendingIntent from the application context with ActivityOptions targeting the
   * virtual display's id, so the activity opens there rather than on the main screen. It uses
   * request code 0 and passes no fill-in intent, finish callback, handler or permission.
   */
  void startActivity() {
    if (!started && displayIntent != null && virtualDisplay != null) {
      ActivityOptions options = ActivityOptions.makeBasic();
      options.setLaunchDisplayId(virtualDisplay.getDisplay().getDisplayId());
      try {
        displayIntent.send(context.getApplicationContext(), 0, null, null, null, null, options.toBundle());
        started = true;
      } catch (PendingIntent.CanceledException e) {
        Log.e(TAG, e.getMessage(), e);
        // A cancelled intent leaves started false, so a later call can try again.
        started = false;
      }
    }
  }

  /**
   * Skipped while ambient or detached. Otherwise the view is VISIBLE when any part of it lies
   * within the screen's height. For example, with a 400 px screen and a 200 px view, top y -150
   * gives -150+200 = 50 > 0, so it is VISIBLE; y -250 gives -50, so it is INVISIBLE; y 400 fails
   * 400 < 400, so it is INVISIBLE.
   */
  void updateSurfaceViewVisibility() {
    Display display = container.getDisplay();
    SurfaceView surfaceView = this.surfaceView;
    if (surfaceView != null && display != null && !ambient) {
      int[] location = new int[2];
      surfaceView.getLocationOnScreen(location);
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      int heightPixels = metrics.heightPixels;
      if (location[1] + this.surfaceView.getHeight() > 0 && location[1] < heightPixels) {
        // View.INVISIBLE below keeps the layout size.
        this.surfaceView.setVisibility(View.VISIBLE);
      } else {
        this.surfaceView.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  protected Cw$CwStreamletLog$CwCardType getCardTypeForLogging() {
    // Same value DisplayIntentCardFactory reports, so both display-intent card variants are logged
    // alike.
    return Cw$CwStreamletLog$CwCardType.CW_DISPLAY_INTENT_CARD;
  }
}
