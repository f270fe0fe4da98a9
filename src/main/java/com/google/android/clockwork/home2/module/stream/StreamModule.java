/*
 * Wires the home stream into the module framework. It binds to the stream manager service, builds
 * the scrolling stream layout and its adapter, and reacts to bus events for ambient, screen,
 * focus, accessibility, theater and preview mode changes. Binding and view setup can finish in
 * either order, and whichever of initialize or the connection callback runs second calls
 * buildAndAttachAdapter. mInteractive holds the shared ambient state: objects created later on
 * connection seed their ambient flag from it. Key, rotary and gesture input all reach the same
 * StreamLayout, and destroy undoes the binding, listeners and tick receiver.
 */
package com.google.android.clockwork.home2.module.stream;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.RemoteInput;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.logging.GesturesLogger;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import com.google.android.clockwork.home.view.LaunchTransitionDrawable;
import com.google.android.clockwork.home2.activity.ActivityResultEvent;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.HomeActivityFocusEvent;
import com.google.android.clockwork.home2.alerting.SmartIlluminateConfigManager;
import com.google.android.clockwork.home2.alerting.StreamVibrator;
import com.google.android.clockwork.home2.alerting.WakeUpOnGazeAlerter;
import com.google.android.clockwork.home2.module.a11y.A11yStateEvent;
import com.google.android.clockwork.home2.module.oobe.OobeStatus;
import com.google.android.clockwork.home2.module.screenoff.ScreenOffEvent;
import com.google.android.clockwork.home2.module.screenoff.ScreenOnEvent;
import com.google.android.clockwork.home2.module.stream.preview.HighInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home2.module.stream.preview.LowInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home2.module.stream.preview.MediumInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home2.module.stream.preview.StreamPreviewModeLogic;
import com.google.android.clockwork.home2.module.stream.preview.StreamPreviewer;
import com.google.android.clockwork.home2.module.streampreviewmode.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.home2.module.theatermode.TheaterModeStateEvent;
import com.google.android.clockwork.stream.MigrationStreamManager;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamManagerService;
import com.google.android.clockwork.stream.StreamManagerService$StreamClientBinder;
import com.google.common.base.Preconditions;

public final class StreamModule
    implements UiModule, ScreenWakeupController.EndPreviewCallback,
        StreamLayout.OnItemCenteredListener {
  private static final String TAG = "StreamModule";

  /**
   * Passed to tryEnterUiMode so that leaving for the watch face first scrolls the stream layout
   * back to its home position.
   */
  public final HomeTransition mHomeTransition = new HomeTransition() {
    @Override
    public final void goHome() {
      StreamModule.this.mStreamLayout.goHome();
    }
  };

  /**
   * Bound to the main looper; unread counts and end-preview requests are posted through it so the
   * bus emit runs on the UI thread whatever thread calls in.
   */
  public final Handler mUiThreadHandler;

  public final Context mContext;
  public final CwEventLogger mCwEventLogger;

  /**
   * Null until the service connection delivers the stream manager, and reset to null in destroy;
   * handlers check it before use.
   */
  public StreamClient mStreamClient;
  public StreamAdapter mStreamAdapter;
  public StreamLayout mStreamLayout;
  /**
   * Set only when binding succeeds, so destroy unbinds only a connection that was bound.
   */
  public StreamConnection mStreamClientConn;
  /**
   * Created on connection and null before that, so ambient and theater state are also kept in
   * module fields and copied in when it is built.
   */
  public ScreenWakeupController mWakeUpController;
  public WakeUpOnGazeAlerter mWakeUpOnGazeAlerter;
  public boolean mFocused;

  public OobeStatus mOobeStatus;

  public final TickMonitor mTickMonitor;
  public SwipeThresholdSuppressor mSwipeThresholdSuppressor;
  /**
   * Starts true and changes only inside enterInteractive and exitInteractive, whose early returns
   * make repeated ambient or screen events harmless.
   */
  public boolean mInteractive = true;
  public boolean mTheaterMode;
  public final StreamActivityStarter mStreamActivityStarter;
  public final StreamWristGestureHandler mWristGestureHandler;
  public StreamVibrator mStreamVibrator;
  public ModuleBus mModuleBus;

  public StreamModule(Context context, CwEventLogger cwEventLogger,
      StreamActivityStarter streamActivityStarter) {
    mContext = context;
    mCwEventLogger = Preconditions.checkNotNull(cwEventLogger);
    mStreamActivityStarter = streamActivityStarter;
    mUiThreadHandler = new Handler(Looper.getMainLooper());

    mTickMonitor = new TickMonitor(context);
    mWristGestureHandler = new StreamWristGestureHandler(context, cwEventLogger);
  }

  @Override
  public void initialize(ModuleBus moduleBus, RootView rootView) {
    mModuleBus = moduleBus;

    // Binding is asynchronous: the client arrives in StreamConnection.onServiceConnected, which
    // may run before or after the rest of this method.
    StreamConnection sClientConnection = new StreamConnection(this);
    boolean bindResult = StreamManagerService.bindForClient(mContext, sClientConnection, 0);
    if (bindResult) {
      mStreamClientConn = sClientConnection;
    } else {
      Log.e(TAG, "wasn't able to bind to stream manager");
    }

    StreamBackgroundUi bg = new StreamBackgroundUi(mContext, (ViewGroup) rootView);
    mStreamLayout = new StreamLayout(mContext);
    // The layout reports centered items back to this module, and its position changes go to a
    // transition manager that holds the bus.
    mStreamLayout.mOnItemCenteredListener = this;
    mStreamLayout.mOnPositionChangeListener = new StreamUiModeTransitionManager(
        mModuleBus, mStreamLayout);
    // Wrist navigation keys handled in mKeyEventHandler reach the layout through this listener;
    // while it is null they are not handled.
    mWristGestureHandler.mListener = mStreamLayout;
    mStreamLayout.mBackground = bg;

    FeatureFlags features = FeatureFlags.INSTANCE.get(mContext);
    features.isTouchGestureDebuggingEnabled();

    mStreamLayout.mClock = new StreamClock(mContext, rootView);

    // If the service connected before initialize ran, the adapter could not be built then because
    // the layout was null, so it is built here.
    if (mStreamClient != null) {
      buildAndAttachAdapter();
    }

    // On each tick, every child card currently attached to the layout gets onTimeTick.
    mTickMonitor.mListener = () -> {
      for (int i = 0; i < mStreamLayout.getChildCount(); i++) {
        mStreamLayout.getCardForView(mStreamLayout.getChildAt(i)).onTimeTick();
      }
    };

    // Registered only after the layout exists, because the subscribers below dereference
    // mStreamLayout without a null check.
    mModuleBus.register(this);
    // The lambda serves as the accessibility scroll-forward action for stream mode, advancing one
    // position.
    rootView.addUiModeView(mStreamLayout, UiMode.MODE_STREAM,
        () -> mStreamLayout.smoothScrollToNextPosition(),
        AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
  }

  @Subscribe
  public void onOobeStatus(OobeStatus status) {
    // Kept so an adapter built later gets the same setting; only MODAL status restricts it.
    mOobeStatus = status;
    if (mStreamAdapter != null) {
      mStreamAdapter.setOobeOnly(mOobeStatus == OobeStatus.MODAL);
    }
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent aev) {
    // This switch keeps the tick monitor's receiver in step with ambient state: type 0 sets its
    // ambient flag, type 2 clears it, and type 1 forwards a tick through handleTimeTick.
    switch (aev.type) {
      case 0:
        mTickMonitor.mInAmbient = true;
        mTickMonitor.updateReceiverRegistration();
        break;
      case 1:
        mTickMonitor.handleTimeTick(false);
        break;
      case 2:
        mTickMonitor.mInAmbient = false;
        mTickMonitor.updateReceiverRegistration();
        break;
    }
    // This switch changes interactive state; type 0 reads the low-bit flag from the event's
    // details bundle and passes it on to the layout and its cards, and type 1 leaves interactive
    // state unchanged.
    switch (aev.type) {
      case 0:
        boolean isLowBitAmbient =
            aev.ambientDetails.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT");
        exitInteractive(isLowBitAmbient);
        break;
      case 2:
        enterInteractive();
        break;
    }
  }

  /**
   * Clears the ambient flag on the client, wake-up controller and gaze alerter when each exists,
   * then restores the layout; does nothing if already interactive.
   */
  private void enterInteractive() {
    if (mInteractive) {
      return;
    }

    if (mStreamClient != null) {
      mStreamClient.setAmbient(false);
    }
    if (mWakeUpController != null) {
      mWakeUpController.mAmbient = false;
    }
    if (mWakeUpOnGazeAlerter != null) {
      mWakeUpOnGazeAlerter.mAmbient = false;
    }

    mStreamLayout.enterInteractiveMode();

    mInteractive = true;
  }

  /**
   * Marks the collaborators ambient, stops running animations, the launch transition and any
   * preview, then switches cards to ambient rendering; does nothing when already non-interactive,
   * as when screen-off follows an ambient event.
   */
  private void exitInteractive(boolean lowBitAmbient) {
    if (!mInteractive) {
      return;
    }

    if (mStreamClient != null) {
      mStreamClient.setAmbient(true);
    }
    if (mWakeUpController != null) {
      mWakeUpController.mAmbient = true;
    }
    if (mWakeUpOnGazeAlerter != null) {
      mWakeUpOnGazeAlerter.mAmbient = true;
    }


    // Exit interactive work
    StreamLayout sl = mStreamLayout;
    sl.mInteractiveMode = false;
    sl.mLowBitAmbient = lowBitAmbient;

    // Running clock and scroll animators are cancelled rather than left to finish while ambient.
    if (sl.mHideClockAnimator != null && sl.mHideClockAnimator.isStarted()) {
      sl.mHideClockAnimator.cancel();
    }
    if (sl.mScrollAnimator != null && sl.mScrollAnimator.isRunning()) {
      sl.mScrollAnimator.cancel();
    }

    StreamLayoutItemAnimator simpleItemAnimator = sl.mItemAnimator;
    // Pending item animations are ended before the animator is flagged ambient.
    simpleItemAnimator.endAnimations();
    simpleItemAnimator.mAmbientMode = true;

    LaunchTransitionDrawable drawable = sl.mLaunchTransition.mDrawable;
    // The launch drawable is hidden if it is showing or its splash-in animation is still running.
    if (drawable.isShowing() || drawable.splashInAnimator.isRunning()) {
      sl.mLaunchTransition.mDrawable.cancelAndHide();
    }

    sl.setAmbientModeOnCards(true, lowBitAmbient);

    StreamPreviewer sp = sl.mPreviewer;
    sp.mInteractive = false;
    HideyPeekController hideyPeekController = sp.mHideyPeekController;
    // The peek timer is cancelled before the peek is ended so it cannot fire afterwards; the
    // previewer's end handler then runs with mInteractive already false.
    hideyPeekController.mTimer.cancel();
    hideyPeekController.endHideyPeek(false);
    sp.onPreviewEndCondition();

    StreamBackgroundUi bg = sl.mBackground;
    // 0xff000000 is opaque black in ARGB, painted on both scrim and tray.
    int blackColor = 0xff000000;
    bg.mScrimView.setBackgroundColor(blackColor);
    bg.mTrayView.setBackgroundColor(blackColor);

    mInteractive = false;
  }

  @Subscribe
  public void onScreenOff(ScreenOffEvent event) {
    exitInteractive(false);
  }

  @Subscribe
  public void onScreenOn(ScreenOnEvent event) {
    enterInteractive();
  }

  @Subscribe
  public void onTheaterModeEvent(TheaterModeStateEvent event) {
    // Stored so a wake-up controller created later on connection starts with the current value.
    mTheaterMode = event.mInTheaterMode;
    if (mWakeUpController != null) {
      mWakeUpController.mTheaterMode = mTheaterMode;
    }
  }

  @Subscribe
  public void onUiModeChangeEvent(UiModeChangeEvent ev) {
    // Acts only when heading to the watch face while the stream is scrolled away: stream mode is
    // requested with mHomeTransition, which scrolls the layout home.
    if (ev.uiMode == UiMode.MODE_WATCH_FACE) {
      if (!mStreamLayout.isInHomePosition()) {
        mModuleBus.tryEnterUiMode(UiMode.MODE_STREAM, mHomeTransition, ev);
      }
    }
  }

  @Subscribe
  public void onA11yStateEvent(A11yStateEvent event) {
    StreamLayout streamLayout = mStreamLayout;
    // The flag is saved on the layout even when no suppressor exists yet, so buildAndAttachAdapter
    // can apply it once the suppressor arrives.
    boolean touchExplorationEnabled =
        streamLayout.mTouchExplorationEnabled = event.mTouchExplorationEnabled;
    if (streamLayout.mSwipeThresholdSuppressor != null) {
      streamLayout.mSwipeThresholdSuppressor.setSuppressSwipeThreshold(touchExplorationEnabled);
    }
  }

  @Subscribe
  public void onEndPreviewEvent(EndStreamPreviewEvent event) {
    // Reached through endPreview, which posts mEndPreviewRunnable to emit this event; the preview
    // is ended only while the previewer is non-interactive.
    StreamPreviewer mPreviewer = mStreamLayout.mPreviewer;
    if (!mPreviewer.mInteractive) {
      mPreviewer.onPreviewEndCondition();
    }
  }

  @Subscribe
  public void onWindowFocusEvent(HomeActivityFocusEvent event) {
    // Focus decides whether the gaze alerter is the client's active alerter and whether the layout
    // is paused; mFocused lets onServiceConnected set the alerter if focus came first.
    if (event.mHasFocus) {
      mFocused = true;
      if (mStreamClient != null && mWakeUpOnGazeAlerter != null) {
        mStreamClient.setActiveAlerter(mWakeUpOnGazeAlerter);
      }
      mStreamLayout.setPaused(false);
    } else {
      mFocused = false;
      if (mStreamClient != null) {
        mStreamClient.setActiveAlerter(null);
      }
      mStreamLayout.setPaused(true);
    }
  }

  @Subscribe
  public void onActivityResultEvent(ActivityResultEvent event) {
    // Request code 0 carries a remote input result, 1 is accepted with no action, and any other
    // code is logged.
    switch (event.requestCode) {
      case 0:
        if (event.resultCode == Activity.RESULT_OK) {
          Intent data = event.data;
          // Both the pending RemoteInput and its runner must be set; a missing result bundle, or
          // one without the result key, hands the runner null.
          if (mStreamActivityStarter.mRemoteInput != null
              && mStreamActivityStarter.mRemoteInputsRunner != null) {
            Bundle results = RemoteInput.getResultsFromIntent(data);
            mStreamActivityStarter.mRemoteInputsRunner.onRemoteInputCompleted(
                results == null
                    ? null
                    : results.getCharSequence(mStreamActivityStarter.mRemoteInput.mResultKey));
          }
        }
        break;
      case 1:
        break;
      default:
        String requestCode = String.valueOf(event.requestCode);
        // String.valueOf of an int is never empty, so the concatenated message is the one logged.
        Log.e(TAG, requestCode.length() != 0
            ? "Unknown requestCode in onActivityResult: ".concat(requestCode)
            : new String("Unknown requestCode in onActivityResult: "));
    }
    // Cleared for every request code, so later main button presses pass false to
    // onBackButtonPressed.
    mStreamActivityStarter.mIsActivityStartedForResult = false;
  }

  /**
   * Called when both the stream client and stream layout are ready.
   */
  void buildAndAttachAdapter() {
    // The client fills two parameters. mSwipeThresholdSuppressor must already be set, which
    // onServiceConnected does before assigning mStreamClient.
    mStreamAdapter = new StreamAdapter(
        mContext, mStreamClient, mStreamClient, mSwipeThresholdSuppressor,
        mStreamActivityStarter, mCwEventLogger);
    // Uses the last OOBE status received; with none yet, mOobeStatus is null and the adapter is
    // not restricted.
    mStreamAdapter.setOobeOnly(mOobeStatus == OobeStatus.MODAL);

    StreamLayout streamLayout = mStreamLayout;
    streamLayout.mAdapter = mStreamAdapter;
    // The layout listens to its own adapter, and passes it a launch transition only if the layout
    // already has one.
    streamLayout.mAdapter.mListener = streamLayout;
    if (streamLayout.mLaunchTransition != null) {
      streamLayout.mAdapter.mLaunchTransition = streamLayout.mLaunchTransition;
    }
    streamLayout.setAdapter(streamLayout.mAdapter);
    streamLayout.mSwipeThresholdSuppressor = mSwipeThresholdSuppressor;
    // Applies the accessibility state recorded by onA11yStateEvent, which may have arrived before
    // the suppressor existed.
    streamLayout.mSwipeThresholdSuppressor.setSuppressSwipeThreshold(
        streamLayout.mTouchExplorationEnabled);

    StreamAdapter adapter = mStreamAdapter;
    // The listener is added before the initial fill, so an update arriving after this point is not
    // missed.
    mStreamClient.addListener(adapter);
    adapter.adaptStreamItems(null); /* initial update */

    // Only a MigrationStreamManager client reports unread counts through a database listener.
    if (mStreamClient instanceof MigrationStreamManager) {
      ((MigrationStreamManager) mStreamClient)
          .addDatabaseListener(mMigrationUnreadCountListener);
    }
  }

  /**
   * Casts each database event to WatchStreamDatabaseEvent before handing it on.
   */
  public final StreamDatabaseListener mMigrationUnreadCountListener =
      event -> onMigrationUnreadItemCountChange((WatchStreamDatabaseEvent) event);

  /** Handle unread items count changes from the MS-backed stream database. */
  void onMigrationUnreadItemCountChange(WatchStreamDatabaseEvent event) {
    final UnreadStreamItemCountEvent countEvent;
    // A null event, as sent on first connection, yields zero unread, the client's top-level item
    // count as total, and a first item not unread.
    if (event != null) {
      countEvent = new UnreadStreamItemCountEvent(
          event.numUnreadItems(), event.orderedTopLevelItemIds().size(),
          event.isFirstItemUnread());
    } else {
      countEvent = new UnreadStreamItemCountEvent(0,
          mStreamClient.getTopLevelItemCount(), false /* isFirstItemUnread */);
    }
    // countEvent is final and captured, so the posted emit sends exactly these counts.
    mUiThreadHandler.post(() -> mModuleBus.emit(countEvent));
  }

  public final KeyEventHandler mKeyEventHandler = new KeyEventHandler() {
    @Override
    public boolean handleMainButtonPress(int keyAction) {
      // The back press is told whether an activity was started for result; onActivityResultEvent
      // clears that flag.
      return handleButtonPress(keyAction, mStreamActivityStarter.mIsActivityStartedForResult);
    }

    @Override
    public boolean handleHomeFocus(int keyAction) {
      // Home focus always behaves as if an activity were started for result.
      return handleButtonPress(keyAction, true);
    }

    @Override
    public boolean handleKeyEvent(int keyAction, int keyCode, KeyEvent event) {
      boolean handled = false;
      StreamWristGestureHandler wristGestureHandler = mWristGestureHandler;
      // Admits navigate in, next and previous with action 1, and navigate next also with action 0;
      // anything else, or no listener, returns false. Only these three codes pass, so the default
      // branch is never reached.
      if (wristGestureHandler.mListener != null
          && ((keyAction == 1
                  && (keyCode == KeyEvent.KEYCODE_NAVIGATE_IN
                      || keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT
                      || keyCode == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS))
              || (keyAction == 0 && keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT))) {
        // Logged before scrolling, whether or not the listener then handles the gesture.
        GesturesLogger.logWristGestures(wristGestureHandler.mCwEventLogger, keyCode);
        switch (keyCode) {
          case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
            handled = wristGestureHandler.mListener.smoothScrollToPreviousPosition();
            break;
          case KeyEvent.KEYCODE_NAVIGATE_NEXT:
            handled = wristGestureHandler.mListener.smoothScrollToNextPosition();
            break;
          case KeyEvent.KEYCODE_NAVIGATE_IN:
            handled = wristGestureHandler.mListener.navigateIn();
            break;
          default:
            throw new IllegalStateException();
        }
      }
      return handled;
    }

    private boolean handleButtonPress(int keyAction, boolean isActivityStartedForResult) {
      // Only action value 1 triggers back handling and consumes the event; other actions return
      // false.
      switch (keyAction) {
        case 1:
          mStreamLayout.onBackButtonPressed(isActivityStartedForResult);
          return true;
        default:
          return false;
      }
    }
  };

  public final ScrollHandler mScrollHandler = new ScrollHandler() {
    @Override
    public boolean handleScrollEvent(MotionEvent event) {
      // The layout decides whether a rotary event is consumed.
      return mStreamLayout.onRotaryScrollEvent(event);
    }
  };

  @Override
  public void registerGestureRecognizers(GestureRegistry registry) {
    // The watch-face scroll recognizer is built around the layout and the device's scaled touch
    // slop.
    int touchslop = ViewConfiguration.get(mContext).getScaledTouchSlop();
    registry.registerRecognizer(
        UiMode.MODE_WATCH_FACE,
        new StreamScrollGestureRecognizer(mStreamLayout, touchslop),
        1);
  }

  @Override
  public void registerHandlers(Registrar streamRegistrar, Registrar hfcRegistrar) {
    // The same key handler is registered for handler ids 0 and 1.
    streamRegistrar.registerHandler(0, mKeyEventHandler);
    streamRegistrar.registerHandler(1, mKeyEventHandler);
    // Scroll handling is registered for both stream and watch face modes, so rotary input reaches
    // the layout from the watch face too.
    hfcRegistrar.registerHandler(
        UiMode.MODE_STREAM,
        mScrollHandler,
        1);
    hfcRegistrar.registerHandler(
        UiMode.MODE_WATCH_FACE,
        mScrollHandler,
        1);
  }

  @Override
  public void destroy() {
    // Unbinds first, then detaches the adapter and database listeners and destroys card factories
    // before dropping the client reference.
    if (mStreamClientConn != null) {
      mContext.unbindService(mStreamClientConn);
    }

    if (mStreamClient != null) {
      if (mStreamAdapter != null) {
        StreamAdapter adapter = mStreamAdapter;
        mStreamClient.removeListener(adapter);

        for (CardFactory factory : adapter.mFactories) {
          factory.destroy();
        }
        mStreamAdapter = null;
      }

      if (mStreamClient instanceof MigrationStreamManager) {
        ((MigrationStreamManager) mStreamClient)
            .mStreamContents
            .mWatchStreamManager
            .removeWatchStreamListener(mMigrationUnreadCountListener);
      }

      mStreamClient = null;
    }

    // The tick receiver is unregistered and the monitor marked inactive.
    mTickMonitor.unregisterReceiver();
    mTickMonitor.mActive = false;
  }

  @Override
  public void onStreamItemCentered(StreamItem item) {
    // Viewed reports are sent only in interactive mode, so centering while ambient does not mark
    // items viewed; a null item is ignored.
    if (mStreamClient != null && item != null && mInteractive) {
      mStreamClient.onItemViewed(item.id);
    }
  }

  /**
   * One shared Runnable, posted by endPreview to emit the end event on the UI thread.
   */
  public final Runnable mEndPreviewRunnable =
      () -> mModuleBus.emit(EndStreamPreviewEvent.INSTANCE);

  @Override
  public void endPreview() {
    /* Emits the event from the ui thread. */
    mUiThreadHandler.post(mEndPreviewRunnable);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean isProd) {
    mStreamLayout.dumpState(writer, isProd);
    mStreamVibrator.dumpState(writer, isProd);
    mWakeUpOnGazeAlerter.dumpState(writer, isProd);
    mWakeUpController.dumpState(writer, isProd);
  }

  @Subscribe
  public void onPreviewModeChanged(StreamPreviewModeChangeEvent event) {
    StreamLayout streamLayout = mStreamLayout;
    int mode = event.streamPreviewMode;
    StreamPreviewer streamPreviewer = streamLayout.mPreviewer;

    // Nothing happens if the mode is unchanged; otherwise the current preview is ended and the
    // stream returned to the watch face before the new logic is installed.
    if (mode != streamPreviewer.mStreamPreviewModeLogic.mMode) {
      streamPreviewer.endPreviewAndScrollToWatchface();

      StreamPreviewModeLogic streamPreviewModeLogic;
      // Mode 0 maps to low, 1 to medium and 2 to high info logic; any other value throws, after
      // the preview has already been ended.
      switch (mode) {
        case 0:
          streamPreviewModeLogic = LowInfoStreamPreviewModeLogic.INSTANCE;
          break;
        case 1:
          streamPreviewModeLogic = MediumInfoStreamPreviewModeLogic.INSTANCE;
          break;
        case 2:
          streamPreviewModeLogic = HighInfoStreamPreviewModeLogic.INSTANCE;
          break;
        default:
          throw new IllegalArgumentException("Unknown mode");
      }

      streamPreviewer.mStreamPreviewModeLogic = streamPreviewModeLogic;
    }
  }

  /**
   * Hands the stream manager to its module once the bind completes.
   */
  public static final class StreamConnection implements ServiceConnection {
    public final StreamModule streamModule;

    public StreamConnection(StreamModule streamModule) {
      this.streamModule = streamModule;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      StreamModule module = streamModule;
      // The binder's enclosing service supplies the stream manager that becomes the client.
      StreamClient client =
          ((StreamManagerService$StreamClientBinder) service).this$0.mStreamManager;

      // The suppressor is set before mStreamClient so buildAndAttachAdapter, called here or from
      // initialize, finds it.
      module.mSwipeThresholdSuppressor = SwipeThresholdSuppressorImpl.getInstance(module.mContext);

      module.mStreamVibrator = StreamVibrator.getInstance(module.mContext);

      module.mStreamClient = client;
      // Builds the adapter only if initialize has already created the layout; otherwise initialize
      // does it.
      if (module.mStreamLayout != null) {
        module.buildAndAttachAdapter();
      }

      // Current ambient state is copied to the client, since transitions before this point found
      // it null.
      module.mStreamClient.setAmbient(!module.mInteractive);

      /* initialize with current counts */
      module.onMigrationUnreadItemCountChange(null /* event */);

      StreamPowerManager spm =
          (StreamPowerManager) StreamPowerManager.INSTANCE.get(module.mContext);

      // The controller takes this module as its end-preview callback, plus the current ambient and
      // theater state.
      module.mWakeUpController = new ScreenWakeupController(spm, streamModule);
      module.mWakeUpController.mAmbient = !module.mInteractive;
      module.mWakeUpController.mTheaterMode = module.mTheaterMode;

      // The gaze alerter uses the vibrator, wake-up controller and power manager set up above, so
      // it is built after them.
      module.mWakeUpOnGazeAlerter =
          new WakeUpOnGazeAlerter(
              module.mContext,
              module.mCwEventLogger,
              module.mStreamVibrator,
              (GazeDetector) GazeDetectorProvider.INSTANCE.get(module.mContext),
              module.mWakeUpController,
              spm,
              new SmartIlluminateConfigManager(module.mContext));

      module.mWakeUpOnGazeAlerter.mAmbient = !module.mInteractive;

      // Updates wake up on gaze alerter if the home stream is the current focus
      if (module.mFocused) {
        // If focus arrived before the connection, onWindowFocusEvent skipped this step because the
        // client was null.
        client.setActiveAlerter(module.mWakeUpOnGazeAlerter);
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {}
  }

}
