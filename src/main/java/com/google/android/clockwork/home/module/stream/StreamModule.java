/*
 * Connects the notification stream to the home module framework. The constructor builds the parts
 * that need no views, and initialize builds the layout, adapter, wake-up controller and gaze
 * alerter, then registers on the module bus. Bus events for ambient, screen, theater mode, focus,
 * UI mode, accessibility, preview mode and activity results update the interactive, theaterMode,
 * focused and oobeStatus flags. Those flags are then pushed to the layout, the stream manager and
 * the alerters. Stream database events become notification counts posted to the main looper and a
 * complication refresh. Flags that arrive before initialize are stored and applied there, and
 * destroy removes the listeners that initialize added.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.home.alerting.ScreenWakeupController;
import com.google.android.clockwork.home.alerting.ScreenWakeupController$GazeWindowCallback;
import com.google.android.clockwork.home.alerting.SmartIlluminateConfigManager;
import com.google.android.clockwork.home.alerting.StreamPowerManager;
import com.google.android.clockwork.home.alerting.StreamVibrator;
import com.google.android.clockwork.home.alerting.WakeUpOnGazeAlerter;
import com.android.clockwork.gestures.detector.gaze.GazeDetector;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.ActivityResultEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.EndStreamPreviewEvent;
import com.google.android.clockwork.home.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.NotificationCountEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.ScreenOnEvent;
import com.google.android.clockwork.home.events.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.home.events.TheaterModeStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.cards.ActivityStarter;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.stream.AdapterListener;
import com.google.android.clockwork.home.stream.HighInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home.stream.LowInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home.stream.MediumInfoStreamPreviewModeLogic;
import com.google.android.clockwork.home.stream.StreamPreviewModeLogic;
import com.google.android.clockwork.home.stream.StreamPreviewer;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressor;
import com.google.android.clockwork.home.streamitemutil.SwipeThresholdSuppressorImpl;
import com.google.android.clockwork.stream.MigrationStreamContents;
import com.google.android.clockwork.stream.StreamManager;

import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;

import com.google.android.clockwork.home.stream.ActivityStarter$NotificationSettingsLaunchListener;
import com.google.android.clockwork.home.stream.StreamActivityStarter;

/** Module that displays, updates, and interacts with the Stream. */
public final class StreamModule implements ScreenWakeupController$GazeWindowCallback,
        StreamLayout$OnItemCenteredListener, UiModule, ModuleBus$Registrant {
    /**
     * Assigned in initialize and used by endPreviewRunnable and dispatchNotificationCountEvent, so
     * nothing may emit through it before initialize runs.
     */
    public ModuleBus moduleBus;
    /**
     * Created in initialize; most bus handlers, destroy and dumpState dereference it without a
     * null check, so they rely on initialize having run first.
     */
    public StreamLayout streamLayout;

    /**
     * Casts every database event to WatchStreamDatabaseEvent. It is added with addDatabaseListener
     * in initialize and removed in destroy through the watch stream manager.
     */
    private final StreamDatabaseListener databaseEventListener =
            event -> onStreamDatabaseEvent((WatchStreamDatabaseEvent) event);
    /**
     * Built in the constructor, but its listener stays null until initialize points it at
     * streamLayout, which is why handleKeyUp tests the listener first.
     */
    public final StreamWristGestureHandler wristGestureHandler;
    /**
     * Registered for both the watch face and stream modes on the home registrar, so source tells
     * the two apart in handleKeyUp.
     */
    private final KeyEventHandler keyEventHandler = new KeyEventHandler() {
        @Override
        public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean handleKeyUp(UiMode source, int keyCode, KeyEvent event) {
            // Stays false for any key the guard rejects, letting the registrar offer the key to
            // other handlers.
            boolean handled = false;
            StreamWristGestureHandler handler = wristGestureHandler;
            // The stream accepts navigate in, next and previous; the watch face accepts only
            // navigate next. Any other key, or no listener yet, returns false so other handlers can take
            // it.
            if (handler.listener != null
                    && ((source == UiMode.MODE_STREAM && (keyCode == KeyEvent.KEYCODE_NAVIGATE_IN
                            || keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT
                            || keyCode == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS))
                            || (source == UiMode.MODE_WATCH_FACE && keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT))) {
                // The gesture is logged before scrolling, so it is recorded even when the listener
                // then reports it as not handled.
                FirstPartyLicensesGservicesReceiver.logWristGestures(
                        handler.homeVisitsLogger, keyCode);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
                        handled = handler.listener.smoothScrollToPreviousPosition();
                        break;
                    case KeyEvent.KEYCODE_NAVIGATE_NEXT:
                        handled = handler.listener.smoothScrollToNextPosition();
                        break;
                    case KeyEvent.KEYCODE_NAVIGATE_IN:
                        handled = handler.listener.navigateIn();
                        break;
                    default:
                        // Not reachable while the guard admits only the three navigate codes; it
                        // fails loudly if the guard and the switch ever disagree.
                        throw new IllegalStateException();
                }
            }
            return handled;
        }

        @Override
        public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public boolean handleMainButtonPress(UiMode mainButtonAction) {
            // A plain main-button press reaches the shared helper with homeFocus false.
            return handleButtonPress(mainButtonAction, false);
        }

        @Override
        public boolean handleHomeFocus(UiMode mainButtonAction) {
            // A home-focus press reaches the same helper with homeFocus true, so the layout can
            // tell the two apart.
            return handleButtonPress(mainButtonAction, true);
        }

        private boolean handleButtonPress(UiMode mainButtonAction, boolean homeFocus) {
            switch (mainButtonAction) {
                // In the stream the main button is handled as back. homeFocus says whether it came from a
                // home-focus press; every other action is declined.
                case MODE_STREAM:
                    streamLayout.onBackButtonPressed(homeFocus);
                    return true;
                default:
                    return false;
            }
        }
    };
    /**
     * Sends rotary scroll events to the layout in whatever mode delivered them; registerHandlers
     * adds it for both the stream and the watch face.
     */
    private final ScrollHandler scrollHandler = new ScrollHandler() {
        @Override
        public boolean handleScrollEvent(UiMode uiMode, MotionEvent event) {
            return streamLayout.onRotaryScrollEvent(event);
        }
    };
    /**
     * Handed to tryEnterUiMode in onUiModeChangeEvent, so the layout returns home as part of the
     * mode switch.
     */
    private final HomeTransition homeTransition = new HomeTransition() {
        @Override
        public void goHome() {
            streamLayout.goHome();
        }
    };
    private final HomeVisitsLogger homeVisitsLogger;
    private final StreamActivityStarter streamActivityStarter;
    private final StreamManager streamManager;
    private final Context context;
    private final OobeServiceConnection$Factory oobeServiceConnectionFactory;
    private final Handler uiThreadHandler;

    /**
     * Null until initialize fetches the shared instance; dumpState dereferences it directly.
     */
    private StreamVibrator streamVibrator;
    /**
     * Created in initialize, which is why enterInteractive, exitInteractive and
     * setWakeUpOnGazeAlerterEnabled test it for null.
     */
    private WakeUpOnGazeAlerter wakeUpOnGazeAlerter;
    /**
     * Made in the constructor, so ambient events can update it before initialize, but its listener
     * is set only in initialize.
     */
    private final TickMonitor tickMonitor;
    /**
     * Created in initialize with this module as its gaze window callback; theaterMode and ambient
     * are copied into it there and kept in sync later.
     */
    private ScreenWakeupController wakeUpController;
    /**
     * Set to null in destroy after its listener is removed, so a second destroy skips that block.
     */
    private StreamAdapter streamAdapter;
    private SwipeThresholdSuppressor swipeThresholdSuppressor;
    // default to interactive because we assume we're starting in interactive mode
    private boolean interactive = true;
    /**
     * Recorded even before wakeUpController exists; initialize copies it across.
     */
    private boolean theaterMode;
    /**
     * Tracks the last focus value, so onWindowFocusEvent can ignore repeats and initialize knows
     * whether to activate the gaze alerter at once.
     */
    private boolean focused;
    /**
     * Null until the first status event; null is not MODAL, so the adapter starts out not limited
     * to OOBE.
     */
    private OobeStatus oobeStatus;

    /**
     * Posted by onGazeWindowEnded so the emit runs on the main looper; the bus then delivers the
     * event to subscribers such as onEndPreviewEvent.
     */
    private final Runnable endPreviewRunnable = new Runnable() {
        @Override
        public void run() {
            moduleBus.emit(EndStreamPreviewEvent.INSTANCE);
        }
    };

    public StreamModule(Context context, HomeVisitsLogger homeVisitsLogger,
            StreamActivityStarter streamActivityStarter,
            OobeServiceConnection$Factory oobeServiceConnectionFactory,
            StreamManager streamManager) {
        // Only homeVisitsLogger is null-checked; the other arguments are used or stored as given.
        this.context = context;
        this.homeVisitsLogger = Preconditions.checkNotNull(homeVisitsLogger);
        this.streamActivityStarter = streamActivityStarter;
        // The activity starter gets a launch listener that holds a reference to this module.
        streamActivityStarter.notificationSettingsLaunchListener =
                new ActivityStarter$NotificationSettingsLaunchListener(this);
        this.oobeServiceConnectionFactory = oobeServiceConnectionFactory;
        // Bound to the main looper, so posts from any thread run on the UI thread.
        this.uiThreadHandler = new Handler(Looper.getMainLooper());
        this.tickMonitor = new TickMonitor(context);
        wristGestureHandler = new StreamWristGestureHandler(
                context, homeVisitsLogger);
        this.streamManager = streamManager;
    }

    @Override
    public void initialize(ModuleBus moduleBus, RootView rootView) {
        this.moduleBus = moduleBus;

        // The background is built on the root view and handed to the layout as its background
        // below.
        StreamBackgroundUi streamBackgroundUi =
                new StreamBackgroundUi(context, (ViewGroup) rootView);

        streamLayout = new StreamLayout(context);
        // The layout calls back into onStreamItemCentered, which marks items read.
        streamLayout.onItemCenteredListener = this;
        streamLayout.onPositionChangeListener =
                new StreamLayout$OnPositionChangeListener(moduleBus, streamLayout);
        wristGestureHandler.listener = streamLayout;

        streamLayout.homeVisitsLogger = homeVisitsLogger;
        streamLayout.background = streamBackgroundUi;
        // The flag's value is read and then discarded.
        FeatureFlags.INSTANCE.get(context).isTouchGestureDebuggingEnabled();

        streamLayout.clock = new StreamClock(context, rootView);

        tickMonitor.listener = new TickMonitor$TickListener(this);

        // Registering before the adapter exists means bus events can reach handlers while
        // initialize is still running.
        moduleBus.register(this);

        // The lambda serves as the layout's forward-scroll accessibility action in stream mode.
        rootView.addUiModeView(streamLayout, UiMode.MODE_STREAM,
                () -> streamLayout.smoothScrollToNextPosition(),
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);

        swipeThresholdSuppressor = SwipeThresholdSuppressorImpl.getInstance(context);
        streamVibrator = StreamVibrator.getInstance(context);

        streamAdapter = new StreamAdapter(
                context,
                streamManager,
                streamManager,
                swipeThresholdSuppressor,
                streamActivityStarter,
                homeVisitsLogger, oobeServiceConnectionFactory);
        // Applies any OOBE status that arrived before the adapter existed; onOobeStatus handles
        // later changes.
        streamAdapter.setOobeOnly(oobeStatus == OobeStatus.MODAL);
        streamLayout.adapter = streamAdapter;
        // The adapter's listener defers its updates through the layout.
        streamLayout.adapter.adapterListener.deferredUpdateManager = streamLayout;
        streamLayout.adapter.endElementListener = streamLayout;
        // Copies the launch transition only if the layout already has one; otherwise the adapter
        // keeps its own value.
        if (streamLayout.launchTransition != null) {
            streamLayout.adapter.launchTransition = streamLayout.launchTransition;
        }
        streamLayout.setAdapter(streamLayout.adapter);
        streamLayout.swipeThresholdSuppressor = swipeThresholdSuppressor;
        // Brings swipe suppression into line with the touch exploration flag, which
        // onA11yStateEvent may have set before this point.
        streamLayout.swipeThresholdSuppressor.setSuppressSwipeThreshold(
                streamLayout.touchExplorationEnabled);

        AdapterListener adapterListener = streamAdapter.adapterListener;
        // The stream listener is added before adaptStreamItems(null) fills the adapter, and the
        // database listener after it.
        streamManager.addListener(adapterListener.streamListener);
        adapterListener.adaptStreamItems(null);
        streamManager.addDatabaseListener(databaseEventListener);
        // Ambient is derived from the interactive flag, which starts true, so the manager starts
        // out non-ambient unless an ambient event came first.
        streamManager.setAmbient(!interactive);
        // A null event sends the initial count: unread 0, total equal to the current number of
        // top-level items, and first-unread false.
        onStreamDatabaseEvent(null);

        StreamPowerManager mStreamPowerManager =
                (StreamPowerManager) StreamPowerManager.INSTANCE.get(context);
        // Passing this makes the controller call onGazeWindowEnded on this module.
        wakeUpController = new ScreenWakeupController(mStreamPowerManager, this);
        wakeUpController.ambient = !interactive;
        wakeUpController.theaterMode = theaterMode;
        wakeUpOnGazeAlerter = new WakeUpOnGazeAlerter(context,
                homeVisitsLogger,
                streamVibrator,
                (GazeDetector) GazeDetectorProvider.INSTANCE.get(context),
                wakeUpController,
                mStreamPowerManager,
                new SmartIlluminateConfigManager(context));
        wakeUpOnGazeAlerter.setAmbient(!interactive);
        // If focus arrived before initialize, the alerter is activated here; otherwise
        // onWindowFocusEvent or onUiModeChangeEvent will do it.
        if (focused) {
            streamManager.setActiveAlerter(wakeUpOnGazeAlerter);
        }
    }

    @Subscribe
    public void onOobeStatus(OobeStatus status) {
        // Stored so that initialize can apply it when the adapter does not exist yet.
        oobeStatus = status;
        if (streamAdapter != null) {
            streamAdapter.setOobeOnly(status == OobeStatus.MODAL);
        }
    }

    @Subscribe
    public void onAmbientEvent(AmbientEvent event) {
        // The first switch updates only the tick monitor. Type 0 sets inAmbient, type 2 clears it,
        // type 1 calls handleTimeTick(false), and any other type throws before the mode changes.
        switch (event.type) {
            case 0:
                tickMonitor.inAmbient = true;
                break;
            case 1:
                tickMonitor.handleTimeTick(false);
                break;
            case 2:
                tickMonitor.inAmbient = false;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // Type 0 leaves interactive mode, taking the low-bit flag from ambientDetails; type 2
        // enters it. Type 1 only ticks the monitor, and the first switch has already rejected
        // every other type.
        switch (event.type) {
            case 0:
                exitInteractive(event.ambientDetails.getBoolean(
                        "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"));
                break;
            case 2:
                enterInteractive();
                break;
            default:
                break;
        }
    }

    /**
     * The interactive guard makes repeated calls no-ops. The null checks cover calls made before
     * initialize, and interactive is set last, after every part has been updated.
     */
    private void enterInteractive() {
        if (!interactive) {
            streamManager.setAmbient(false);
            if (wakeUpController != null) {
                wakeUpController.ambient = false;
            }
            if (wakeUpOnGazeAlerter != null) {
                wakeUpOnGazeAlerter.setAmbient(false);
            }
            streamLayout.enterInteractiveMode();
            interactive = true;
        }
    }

    /**
     * The guard makes repeated ambient or screen-off calls no-ops. The steps stop animations and
     * previews, switch cards and decorations to ambient, then redraw once.
     */
    private void exitInteractive(boolean isLowBitAmbient) {
        if (interactive) {
            streamManager.setAmbient(true);
            if (wakeUpController != null) {
                wakeUpController.ambient = true;
            }
            if (wakeUpOnGazeAlerter != null) {
                wakeUpOnGazeAlerter.setAmbient(true);
            }
            streamLayout.interactiveMode = false;
            streamLayout.lowBitAmbient = isLowBitAmbient;
            // Cancels running clock and scroll animations so nothing keeps moving the layout after
            // it goes ambient.
            if (streamLayout.hideClockAnimator != null
                    && streamLayout.hideClockAnimator.isStarted()) {
                streamLayout.hideClockAnimator.cancel();
            }
            if (streamLayout.scrollAnimator != null && streamLayout.scrollAnimator.isRunning()) {
                streamLayout.scrollAnimator.cancel();
            }
            if (streamLayout.itemAnimator != null) {
                StreamLayoutItemAnimator itemAnimator = streamLayout.itemAnimator;
                // Pending item animations are forced to their end state before the animator is
                // flagged for ambient mode.
                itemAnimator.endAnimations();
                itemAnimator.ambientMode = true;
            }
            if (streamLayout.launchTransition != null
                    && streamLayout.launchTransition.drawable.isRunningOrShowing()) {
                streamLayout.launchTransition.drawable.cancelAndHide();
            }
            streamLayout.setAmbientModeOnCards(true, isLowBitAmbient);
            // The previewer is marked non-interactive, the hidey-peek timer is cancelled and the
            // peek ended, and then the previewer's end-condition method runs with the default
            // monotone clock.
            StreamPreviewer previewer = streamLayout.previewer;
            Log.d("StreamPreviewer", "exiting interactive mode");
            previewer.interactive = false;
            HideyPeekController hideyPeekController =
                    previewer.previewClient.hideyPeekController;
            hideyPeekController.timer.cancel();
            hideyPeekController.endHideyPeek(false);
            previewer.onPreviewEndCondition$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9AO______0(
                    (MonotoneClock) DefaultClock.INSTANCE.get(context));
            // The scrim turns black and the scroll bar is flagged as ambient; invalidate then
            // redraws the layout in that state.
            streamLayout.background.scrimView.setBackgroundColor(Color.BLACK);
            streamLayout.scrollBarDecorator.inAmbient = true;
            streamLayout.invalidate();
            interactive = false;
        }
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        // A screen-off always leaves interactive mode with low-bit ambient off.
        exitInteractive(false);
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        enterInteractive();
    }

    @Subscribe
    public void onTheaterModeEvent(TheaterModeStateEvent event) {
        // Stored even before the controller exists, so initialize can copy it.
        theaterMode = event.inTheaterMode;
        if (wakeUpController != null) {
            wakeUpController.theaterMode = theaterMode;
        }
    }

    @Subscribe
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        // Leaving for the watch face while the stream is away from home asks for the stream mode
        // through homeTransition, which calls goHome on the layout.
        if (event.uiMode == UiMode.MODE_WATCH_FACE) {
            // Asks for the stream mode only when the layout is away from home; otherwise the watch
            // face switch goes ahead untouched.
            if (!streamLayout.isInHomePosition()) {
                moduleBus.tryEnterUiMode(UiMode.MODE_STREAM, homeTransition, event);
            }
        }

        // The launcher turns gaze wake-up off. Every other mode turns it back on, whatever the
        // current focus.
        if (event.uiMode == UiMode.MODE_LAUNCHER) {
            setWakeUpOnGazeAlerterEnabled(false);
        } else {
            setWakeUpOnGazeAlerterEnabled(true);
        }
    }

    @Subscribe
    public void onA11yStateEvent(A11yStateEvent event) {
        // Stored on the layout even when no suppressor is set yet; initialize applies it to the
        // suppressor later.
        streamLayout.touchExplorationEnabled = event.touchExplorationEnabled;
        if (streamLayout.swipeThresholdSuppressor != null) {
            streamLayout.swipeThresholdSuppressor.setSuppressSwipeThreshold(
                    event.touchExplorationEnabled);
        }
    }

    @Subscribe
    public void onEndPreviewEvent(EndStreamPreviewEvent event) {
        // Acts only while the previewer is non-interactive; an end-preview event in interactive
        // mode is ignored here.
        StreamPreviewer previewer = streamLayout.previewer;
        if (!previewer.interactive) {
            Log.d("StreamPreviewer", "preview window ended in ambient mode");
            previewer.onPreviewEndCondition$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9AO______0(
                    (MonotoneClock) DefaultClock.INSTANCE.get(context));
        }
    }

    @Subscribe
    public void onWindowFocusEvent(HomeActivityFocusEvent event) {
        // Repeated focus values are ignored. Losing focus deactivates the gaze alerter and pauses
        // the layout, and regaining focus reverses both.
        if (focused != event.hasFocus) {
            focused = event.hasFocus;
            setWakeUpOnGazeAlerterEnabled(event.hasFocus);
            streamLayout.setPaused(!event.hasFocus, false);
        }
    }

    /**
     * Enabling requires the alerter to exist; disabling passes the current field to
     * unsetActiveAlerter whether or not it has been created.
     */
    private void setWakeUpOnGazeAlerterEnabled(boolean enabled) {
        if (enabled) {
            if (wakeUpOnGazeAlerter != null) {
                streamManager.setActiveAlerter(wakeUpOnGazeAlerter);
            }
        } else {
            streamManager.unsetActiveAlerter(wakeUpOnGazeAlerter);
        }
    }

    @Subscribe
    public void onActivityResultEvent(ActivityResultEvent event) {
        // Request code 0 carries remote input replies; any other code is only logged.
        switch (event.requestCode) {
            case 0:
                if (event.resultCode == Activity.RESULT_OK) {
                    Intent data = event.data;
                    // Needs RESULT_OK together with both a pending remote input and a runner. A
                    // missing results bundle gives the runner null; otherwise the reply is read
                    // with the remote input's result key.
                    if (streamActivityStarter.remoteInput != null
                            && streamActivityStarter.remoteInputsRunner != null) {
                        Bundle resultsFromIntent = RemoteInput.getResultsFromIntent(data);
                        streamActivityStarter.remoteInputsRunner.onRemoteInputCompleted(
                                resultsFromIntent == null ? null
                                        : resultsFromIntent.getCharSequence(
                                                streamActivityStarter.remoteInput.getResultKey()));
                    }
                }
                break;
            default:
                Log.e("StreamModule",
                        "Unknown requestCode in onActivityResult: " + event.requestCode);
        }
    }

    /**
     * A null event comes from initialize and reports a snapshot of the stream contents. A non-null
     * event sends a count only when unread marks changed or top-level items were created or
     * removed.
     */
    void onStreamDatabaseEvent(WatchStreamDatabaseEvent event) {
        if (event == null) {
            dispatchNotificationCountEvent(new NotificationCountEvent(
                    0, streamManager.streamContents.getTopLevelItems().size(), false));
        } else if (!event.newlyMarkedUnreadItems().isEmpty()
                || !event.newlyUnmarkedUnreadItems().isEmpty()
                || !event.createdTopLevelItems().isEmpty()
                || !event.removedTopLevelItems().isEmpty()) {
            dispatchNotificationCountEvent(new NotificationCountEvent(
                    event.numUnreadItems(),
                    event.orderedTopLevelItemIds().size(),
                    event.isFirstItemUnread()));
        }
        // Runs independently of the count branch. For example, an event with all four sets empty
        // but hasChanges true sends no count, yet still asks for a complication refresh.
        if (event != null && event.hasChanges()) {
            // Asks every complication served by that provider component to update.
            new ProviderUpdateRequester(context,
                            new ComponentName(context, "com.google.android.clockwork.home.complications.providers.TopNotificationProviderService"))
                            .requestUpdateAll();
        }
    }

    private void dispatchNotificationCountEvent(NotificationCountEvent event){
        // Posting moves the emit to the main looper even when database events arrive on another
        // thread; the lambda captures the event as it was built.
        uiThreadHandler.post(() -> moduleBus.emit(event));
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
        // The density-scaled touch slop is passed to the recognizer, which works on the watch face
        // against streamLayout, so this must run after initialize.
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureRegistry.registerRecognizer(
                UiMode.MODE_WATCH_FACE,
                new StreamScrollGestureRecognizer(streamLayout, touchSlop),
                1);
    }

    @Override
    public void registerHandlers(Registrar homeRegistrar, Registrar unfilteredRegistrar) {
        // Key events go through the home registrar in both modes, while rotary scrolls go through
        // the unfiltered registrar in both modes.
        homeRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, keyEventHandler, 1);
        homeRegistrar
                .registerHandler(UiMode.MODE_STREAM, keyEventHandler, 1);
        unfilteredRegistrar
                .registerHandler(UiMode.MODE_STREAM, scrollHandler, 1);
        unfilteredRegistrar
                .registerHandler(UiMode.MODE_WATCH_FACE, scrollHandler, 1);
    }

    @Override
    public void destroy() {
        // Destroy undoes initialize. It removes the adapter's listener and destroys its factories,
        // deactivates the alerter, drops the database listener and unregisters the tick receiver
        // once.
        if (streamAdapter != null) {
            streamManager.removeListener(streamAdapter.adapterListener.streamListener);
            streamAdapter.factories.destroy();
            streamAdapter = null;
        }
        setWakeUpOnGazeAlerterEnabled(false);
        streamManager.streamContents.watchStreamManager
                .removeWatchStreamListener(databaseEventListener);
        if (tickMonitor.registeredBroadcastReceiver) {
            tickMonitor.context.unregisterReceiver(tickMonitor.broadcastTimeTickReceiver);
            tickMonitor.registeredBroadcastReceiver = false;
        }
        tickMonitor.active = false;
        // Only children attached to the layout right now are visited, and only those held by
        // StreamCardHolder have their card recycled.
        for (int i = 0; i < streamLayout.getChildCount(); i++) {
            RecyclerView.ViewHolder childViewHolder =
                    streamLayout.getChildViewHolder(streamLayout.getChildAt(i));
            if (childViewHolder instanceof StreamCardHolder) {
                ((StreamCardHolder) childViewHolder).card.recycle();
            }
        }
    }

    @Override
    public void onStreamItemCentered(StreamItem item) {
        // Items are marked read only for a non-null item while interactive, so centering in
        // ambient leaves unread state alone.
        if (item != null && interactive) {
            MigrationStreamContents streamContents = streamManager.streamContents;
            // Marks the item read against the newest revision, then waits on the adapter with
            // blockForEvent for the value that markItemRead returns.
            long mostRecentRevision = streamContents.asyncAdapter.getMostRecentRevision();
            long markItemRead =
                    streamContents.watchStreamManager.markItemRead(item.id, mostRecentRevision);
            streamContents.asyncAdapter.blockForEvent(markItemRead);
        }
    }

    @Override
    public void onGazeWindowEnded() {
        // The controller may call back off the main thread, so the end-of-preview emit is posted
        // to the main looper.
        uiThreadHandler.post(endPreviewRunnable);
    }

    @Override
    public void dumpState(IndentingPrintWriter out, boolean verbose) {
        // Every delegate is dereferenced directly, so dumpState assumes initialize has run.
        streamLayout.dumpState(out, verbose);
        streamVibrator.dumpState(out, verbose);
        wakeUpOnGazeAlerter.dumpState(out, verbose);
        wakeUpController.dumpState(out, verbose);
    }

    @Subscribe
    public void onPreviewModeChanged(StreamPreviewModeChangeEvent streamPreviewModeChangeEvent) {
        int streamPreviewMode = streamPreviewModeChangeEvent.streamPreviewMode;
        StreamPreviewer previewer = streamLayout.previewer;
        // A matching mode changes nothing. Otherwise the previewer scrolls to position -1 and
        // swaps in the logic singleton: for example, mode 1 with current mode 0 installs the
        // medium logic.
        if (streamPreviewMode != previewer.streamPreviewModeLogic.mode) {
            previewer.previewClient.streamLayout.smoothScrollToPosition(-1);
            StreamPreviewModeLogic logic;
            switch (streamPreviewMode) {
                case 0:
                    logic = LowInfoStreamPreviewModeLogic.INSTANCE;
                    break;
                case 1:
                    logic = MediumInfoStreamPreviewModeLogic.INSTANCE;
                    break;
                case 2:
                    logic = HighInfoStreamPreviewModeLogic.INSTANCE;
                    break;
                default:
                    // An unknown mode throws only after the scroll to -1 has been requested, and
                    // the previous logic stays in place.
                    throw new IllegalArgumentException("Unknown mode");
            }
            previewer.streamPreviewModeLogic = logic;
        }
    }

}
