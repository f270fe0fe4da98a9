/*
 * Builds, once, a full-screen overlay holding a heads-up notification icon, a compact stream and a
 * tray that opens from the bottom, and adds or removes that view through WindowManager as items
 * arrive and visibility changes. Touches on the root feed one gesture controller fixed in
 * watch-face mode, whose recognizers drive the tray shade and a push-down on the icon. Tray
 * listeners hide the icon once the tray has risen past it and detach the window when the tray
 * fully retracts. The icon's own timeout also detaches the window, unless the tray is open or
 * being dragged. The hiding flag marks a detach made by hide() so that show() can undo it; other
 * detaches clear it.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextClock;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory$1;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.compactstream.CompactHeadsUpNotificationIcon;
import com.google.android.clockwork.home.compactstream.CompactStream;
import com.google.android.clockwork.home.compactstream.CompactStream$ScreenStateTestInstrumentationCallback;
import com.google.android.clockwork.home.compactstream.CompactStreamLayout;
import com.google.android.clockwork.home.gesture.GestureController;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.home.uimodetray.TrayProxy;
import com.google.android.clockwork.home.uimodetray.UiModeTray;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.PositionLayout;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.wearable.app.R;

/**
 * A {@link HeadsUpNotificationStarter} that creates a window containing the HUN compact stream
 * layout.
 */
public final class CompactHeadsUpNotificationStarter implements HeadsUpNotificationStarter {

  /**
   * How long the icon stays up before its timeout callback runs; setA11yModeOverride swaps between
   * this and the ten-second value.
   */
  private static final long TIMEOUT_DEFAULT_MS = 2000L;

  // longer timeout when the a11y mode override is enabled
  private static final long TIMEOUT_MODIFIED_MS = 10000L;

  public final CompactHeadsUpNotificationIcon hunIcon;
  public final TrayProxy trayProxy;
  private final AmbientConfig ambientConfig;

  private final HomeVisitsLogger homeVisitsLogger;
  public final PositionLayout rootView;
  private final CompactStream compactStream;
  private final WindowManager windowManager;

  /**
   * Updated by onEnterAmbient and onExitAmbient and passed to the icon on each showItem.
   */
  private boolean ambient;
  /**
   * True only after hide() detached the window; show() re-adds the view only in that state.
   */
  public boolean hiding;

  public CompactHeadsUpNotificationStarter(
      Context context,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger,
      Predictor predictor,
      AmbientConfig ambientConfig,
      ImageServer imageServer) {
    // The default factory ignores the context it gets and returns a new
    // OobeServiceConnection$Factory$1 on each call.
    this(
        context,
        activityStarter,
        homeVisitsLogger,
        predictor,
        ambientConfig,
        imageServer,
        new OobeServiceConnection$Factory() {
          @Override
          public OobeServiceConnection createConnection(Context ctxt) {
            return new OobeServiceConnection$Factory$1();
          }
        });
  }

  private CompactHeadsUpNotificationStarter(
      Context context,
      ActivityStarter activityStarter,
      HomeVisitsLogger homeVisitsLogger,
      Predictor predictor,
      AmbientConfig ambientConfig,
      ImageServer imageServer,
      OobeServiceConnection$Factory oobeServiceConnectionFactory) {
    this.homeVisitsLogger = homeVisitsLogger;
    this.ambientConfig = ambientConfig;

    this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.HomeTheme);
    this.rootView =
        (PositionLayout)
            LayoutInflater.from(themeWrapper).inflate(R.layout.compact_stream, /* root= */ null);
    View scrimView = rootView.findViewById(R.id.stream_background_scrim);
    final View trayView = rootView.findViewById(R.id.stream_tray);

    final GestureController hunGestureController = new GestureController(rootView);
    hunGestureController.setUiMode(UiMode.MODE_WATCH_FACE);

    // The same controller receives touches on the root itself and those offered to
    // PositionLayout's intercept listener.
    rootView.setOnTouchListener((view, ev) -> hunGestureController.onTouchEvent(ev));
    rootView.onInterceptTouchListener = (view, ev) -> hunGestureController.onTouchEvent(ev);

    StreamBackendInitializer streamBackendInitializer =
        (StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(themeWrapper);

    this.compactStream =
        new CompactStream(
            themeWrapper,
            homeVisitsLogger,
            predictor,
            activityStarter,
            streamBackendInitializer.getStreamManager(),
            new CompactStream$ScreenStateTestInstrumentationCallback() {},
            oobeServiceConnectionFactory);

    UiModeTray hunTray =
        new UiModeTray(
            themeWrapper,
            new SimpleUiModeController(hunGestureController),
            UiMode.MODE_STREAM,
            trayView,
            () -> {},
            (alpha) -> {
              // The scrim follows the tray's alpha and is GONE only at exactly zero, so any
              // partial opening shows it.
              DrawUtil.setAcceleratedAlpha(scrimView, alpha);
              scrimView.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
            },
            DragDirection.FROM_BOTTOM,
            0.6f,
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD,
            null,
            260,
            compactStream.getScrollPositionProvider());
    // Only let the tray open from gestures accepted by the tray's shade touch filter.
    hunGestureController.registerRecognizer(
        UiMode.MODE_WATCH_FACE, hunTray.shadeTouchFilter, /* priority= */ 1);
    // Every later piece of wiring (icon timeout, click, listeners, touchable insets, stream)
    // reaches the tray through this proxy.
    trayProxy = hunTray.createProxy();

    hunIcon =
        new CompactHeadsUpNotificationIcon(
            themeWrapper,
            R.layout.compact_hun_icon,
            2,
            imageServer,
            rootView,
            () -> {
              // Tear down the HUN window unless the tray is being dragged or is open.
              if (!trayProxy.isTrayBeingDragged() && !trayProxy.isTrayOpen()) {
                // Clearing hiding keeps a later show() from bringing back an icon that timed out.
                hiding = false;
                detachWindow();
              }
            });
    hunIcon.timeoutMs = TIMEOUT_DEFAULT_MS;
    // Insert the HUN icon just before the tray view.
    rootView.addView(hunIcon.rootView, rootView.indexOfChild(trayView));

    // Recognize a push-down gesture on the HUN icon in watch-face mode.
    hunGestureController.registerRecognizer(
        UiMode.MODE_WATCH_FACE,
        new CompactHeadsUpNotificationIcon.PushDownGestureRecognizer(
            hunIcon, ViewConfiguration.get(context).getScaledTouchSlop()),
        /* priority= */ 1);

    hunIcon.setOnClickListener((v) -> trayProxy.requestOpenTray(true));

    trayProxy.addTrayPositionListener(
        new TrayPositionListener() {

          @Override
          public void onTrayPartiallyOpen(float progress) {
            // Hides the icon once the tray's risen height reaches the icon's height; with a 400 px
            // root and an 80 px icon, progress 0.2 gives 80 and hides it, while 0.19 gives 76 and
            // keeps it.
            if (rootView.getHeight() * progress >= hunIcon.hunIcon.getHeight()) {
              hunIcon.hideImmediately();
            }
          }

          @Override
          public void onBeforeTrayOpen() {
            // Runs before the tray opens, so the icon's pending auto-hide is cancelled before the
            // tray takes over the screen.
            hunIcon.cancelAutoHide();
          }

          @Override
          public void onTrayFullyOpen() {}

          @Override
          public void onTrayFullyRetracted() {}
        });

    trayProxy.addTrayPositionListener(
        new TrayPositionListener() {
          @Override
          public void onTrayPartiallyOpen(float progress) {}

          @Override
          public void onBeforeTrayOpen() {}

          @Override
          public void onTrayFullyOpen() {}

          @Override
          public void onTrayFullyRetracted() {
            // A fully closed tray ends the session: the window is removed and hiding cleared, so
            // the next showItem re-adds it.
            hiding = false;
            detachWindow();
          }
        });

    CompactStreamLayout streamLayoutView =
        (CompactStreamLayout) rootView.findViewById(R.id.stream_layout);
    TextClock clockView = (TextClock) rootView.findViewById(R.id.stream_clock);

    // Runs last, after the tray proxy exists, since the stream is given that proxy; peek is turned
    // off.
    compactStream.initialize(streamLayoutView, rootView, clockView, trayProxy,
        /* withPeek= */ false);
  }

  @Override
  public void showItem(StreamItem item) {
    // Attachment is read before the window is added below, so the icon is told whether the window
    // was already showing when this item arrived.
    hunIcon.showItem(item, ambient, rootView.isAttachedToWindow());

    if (!rootView.isAttachedToWindow()) {
      // The window is added only when the root is detached, so a second item arriving while the
      // window is showing reuses the existing window.
      LayoutParams layoutParams = createWindowParams();
      try {
        windowManager.addView(rootView, layoutParams);

        // Make the tap outside area untouchable, when the tray is not open, or being dragged.
        int width = rootView.getResources().getDisplayMetrics().widthPixels;
        int height = rootView.getResources().getDisplayMetrics().heightPixels;
        // The supplier is true only while the tray is neither open nor dragged; the second value
        // is the screen height minus the preview-area dimension, e.g. 400 - 100 = 300 px.
        TouchableInsetsController.attach(
            rootView,
            () -> !trayProxy.isTrayOpen() && !trayProxy.isTrayBeingDragged(),
            height
                - hunIcon
                    .hunIcon
                    .getResources()
                    .getDimensionPixelSize(R.dimen.hun_preview_touchable_area),
            width,
            height);
      } catch (WindowManager.BadTokenException e) {
        // On a bad window token the view stays detached, so the next showItem tries again; the
        // failure is logged and counted.
        Log.e("HUN", "Failed to add HUN Icon to Window: " + e.getMessage());
        homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_WINDOW_TOKEN_EXCEPTION);
      }
    }
  }

  /**
   * Full-screen overlay anchored bottom-centre: FLAG_NOT_FOCUSABLE leaves key input to other
   * windows, FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind, and
   * FLAG_WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE.
   */
  private static LayoutParams createWindowParams() {
    LayoutParams layoutParams =
        new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            LayoutParams.TYPE_PHONE,
            LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL
                | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT);
    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    layoutParams.setTitle("HUN");
    return layoutParams;
  }

  @Override
  public void onActivityLaunched(StreamItemIdAndRevision streamItemIdAndRevision) {
    // Closes the tray once an activity is launched from the stream; if the tray fully retracts,
    // the listener above detaches the window.
    trayProxy.requestCloseTray(false);
  }

  @Override
  public void onEnterAmbient() {
    ambient = true;
    // Low-bit ambient is passed through, and hiding interruptions are blocked when ambient mode is
    // disabled; the window is then removed, leaving hiding unchanged.
    compactStream.exitInteractive(
        ambientConfig.isLowBitEnabled(), /* blockHidingInterruptions= */ !ambientConfig.isAmbientEnabled());
    detachWindow();
  }

  @Override
  public void onExitAmbient() {
    ambient = false;
    // Only the stream returns to interactive; the window stays detached until the next showItem
    // or, after hide(), show().
    compactStream.enterInteractive();
  }

  @Override
  public void onReturnHome() {
    trayProxy.requestCloseTray(false);
  }

  @Override
  public void setA11yModeOverride(Boolean enabled) {
    // Only Boolean.TRUE selects the 10 s timeout; false and null both give 2 s.
    hunIcon.timeoutMs = Boolean.TRUE.equals(enabled) ? TIMEOUT_MODIFIED_MS : TIMEOUT_DEFAULT_MS;
  }

  @Override
  public void destroy() {
    // Unlike hide(), clears hiding so a later show() will not re-add the window.
    hiding = false;
    detachWindow();
  }

  @Override
  public void hide() {
    hiding = true;
    detachWindow();
  }

  @Override
  public void show() {
    // Needs both a prior hide() and a detached root; hiding stays true when addView fails, so a
    // later show() retries.
    if (hiding && !rootView.isAttachedToWindow()) {
      try {
        windowManager.addView(rootView, createWindowParams());
        hiding = false;
      } catch (WindowManager.BadTokenException e) {
        Log.e("HUN", "Failed to add HUN Icon to Window: " + e.getMessage());
        homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_WINDOW_TOKEN_EXCEPTION);
      }
    }
  }

  final void detachWindow() {
    // A non-null parent means the root is currently added to a window; removing a view that was
    // never added would make WindowManager throw, so repeated detaches are harmless.
    if (rootView.getParent() != null) {
      windowManager.removeView(rootView);
    }
  }
}
