/*
 * Hosts the media controls screen and connects a host object, a controller and several injected
 * providers to the activity lifecycle and to input. onCreate builds the MediaControlsHost (views,
 * touch and long-press handling, rotary state) and the MediaControlsController (time ticks,
 * session and playback listeners, button mapping), and stores both in fields that every later
 * callback dereferences without null checks, so onCreate must run before any other callback.
 * onStart and onStop attach and clear the session listener on the backend, onResume fetches the
 * active session, and onDestroy unregisters what onCreate registered. Ambient entry and exit swap
 * the window background and switch the host views, while rotary scrolls, key releases and vertical
 * swipes are turned into media actions, metrics or a toast.
 */
package com.google.android.clockwork.sysui.experiences.media;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.sysui.common.views.InterceptingFrameLayout;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;
import com.google.android.libraries.wear.wcs.client.media.ActiveMediaSessionListener;
import com.google.android.libraries.wear.wcs.client.media.MediaPlaybackStateListener;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.WearUtils;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.NamedTask;
import unnamed.StateDumpable;
import unnamed.LogUtil;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.TimeTickMonitor;
import unnamed.ScrollState;
import unnamed.ScrollConfig;
import unnamed.DispatchTouchListener;
import unnamed.LongClickDispatcher;
import unnamed.SwitchTaskCallable;
import unnamed.StateObserver;
import unnamed.MediaControlBackend;
import unnamed.MotionEventDispatcher;
import unnamed.AmbientSettings;
import unnamed.HomeHelper;
import unnamed.ActivityComponent;
import unnamed.WearEvent;
import unnamed.ScreenTimeoutApplier;
import unnamed.MediaControlsHost;
import unnamed.InjectingActivity3;
import unnamed.LongPressHelper;
import unnamed.NoOpEventListener;
import unnamed.MediaSessionForwarder;
import unnamed.PlaybackStateListener;
import unnamed.ActiveSessionCallback;
import unnamed.AutoDismissState;
import unnamed.MediaControlsController;
import unnamed.MediaControlsView;
import unnamed.TaskRunner;
import unnamed.MediaActivityEvent;
import unnamed.MediaActionListener;
import unnamed.MediaButtonRole;
import unnamed.MediaButtonMapper;
import unnamed.MediaCardStyle;
import unnamed.WearUtils2;
import unnamed.TimeTickCallback;
import unnamed.TileWrapper;
import unnamed.CommonUtils;
import unnamed.ComponentNames;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.Shim;

/**
 * The public provider fields must be filled before onCreate, which calls get() on
 * dependencyProvider, backendProvider, dumpProvider, shouldUseMediaControl and metricsProvider.
 */
public class MediaControlActivity extends InjectingActivity3 {
    /**
     * Holds null until the first ambient entry saves the decor view background here.
     */
    private Drawable originalBackground;
    /**
     * Read once in onCreate, cast to Boolean and passed to the controller constructor.
     */
    public Provider3 shouldUseMediaControl;
    /**
     * Assigned in onCreate; ambient, key and lifecycle callbacks dereference it directly.
     */
    private MediaControlsController mediaController;
    /**
     * Supplies the ScreenTimeoutApplier given to the ActivityComponent.
     */
    public Provider2 dependencyProvider;
    /**
     * One provider serves two casts: MediaControlBackend for the controller and StateDumpable for
     * dump().
     */
    public Provider2 dumpProvider;
    /**
     * Supplies the HomeHelper passed as the controller's first argument.
     */
    public Provider2 backendProvider;
    /**
     * onSecondaryAction is called on every resume and onPrimaryAction on destroy.
     */
    public Provider2 lifecycleProvider;
    /**
     * The same object as contextHolder.wrapped; its windowHelper carries rotary state and its
     * longPressHelper is cancelled in onDestroy.
     */
    private MediaControlsHost presenter;
    /**
     * Holds the swipe start point and the distance and angle limits used by handleSwipeTouch.
     */
    private MediaCardStyle swipeHandler;
    /**
     * Its wrapped value must be a MediaControlsHost, or the cast in onCreate throws.
     */
    public TileWrapper contextHolder;
    /**
     * Supplies the Shim that receives every launch, close and interaction event.
     */
    public Provider2 metricsProvider;
    /**
     * When false, handleSwipeTouch passes every event straight to the superclass.
     */
    public boolean ambientEnabled;

    @Override
    public final void onEnterAmbient(Bundle bundle) {
        super.onEnterAmbient(bundle);
        View root = (View) getWindow().getDecorView();
        // Saved before replacement so onExitAmbient can put it back.
        originalBackground = root.getBackground();
        // Opaque black in ARGB form.
        root.setBackground(new ColorDrawable(0xFF000000));

        MediaControlsController controller = mediaController;
        // Defaults to false when the extra is absent; the same flag goes to the time view and to
        // setPlaying.
        boolean isLowBit = bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false);
        MediaControlsHost presenter = controller.views;
        AmbientableTextView timeView = presenter.timeView;
        timeView.onAmbientModeChanged(isLowBit);
        MediaControlsView mediaControlsView = presenter.mediaControlsView;

        if (mediaControlsView != null) {
            mediaControlsView.setPlaying(isLowBit);
        }
        AutoDismissState autoDismissState = controller.timeoutState;

        // Each ambient entry arms the state and restarts its tick count at zero.
        if (autoDismissState != null) {
            autoDismissState.armed = true;
            autoDismissState.elapsedTicks = 0;
        }
    }

    @Override
    public final void onExitAmbient() {
        View root = (View) getWindow().getDecorView();
        // Restores the background saved on entry, or null if no entry came first.
        root.setBackground(originalBackground);

        MediaControlsController controller = mediaController;
        MediaControlsHost presenter = controller.views;
        AmbientableTextView timeView = presenter.timeView;
        timeView.onAmbientExit();
        MediaControlsView mediaControlsView = presenter.mediaControlsView;

        if (mediaControlsView != null) {
            mediaControlsView.clear();
        }
        AutoDismissState autoDismissState = controller.timeoutState;

        if (autoDismissState != null) {
            // Only disarms; elapsedTicks is left as is and is reset on the next entry.
            autoDismissState.armed = false;
        }
    }

    @Override
    protected final void onCreate(Bundle state) {
        super.onCreate(state);

        Intent intent = getIntent();
        // Counts the launch source of the starting intent; later intents are counted in
        // onNewIntent.
        logLaunchSource(intent);

        component = new ActivityComponent(this, (ScreenTimeoutApplier) dependencyProvider.get(), new TileWrapper(this, null, null, null, null), AmbientSettings.getInstance(this));
        LogUtil.debugFormat("MediaControlActivity", "%s", MediaActivityEvent.MEDIA_ACTIVITY_CREATE);
        initMediaControls();
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(2131624075);

        InterceptingFrameLayout interceptingFrameLayout = (InterceptingFrameLayout) findViewById(2131428206);

        ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get((Context) this);
        Drawable mediaButtonsDrawable = getDrawable(2131231151);

        // Order matters: rootLayout is set, the controls layout is inflated into it, and only then
        // are its child views looked up.
        MediaControlsHost mediaControlsHost = (MediaControlsHost) contextHolder.wrapped;
        presenter = mediaControlsHost;
        mediaControlsHost.rootLayout = interceptingFrameLayout;
        mediaControlsHost.activity = this;
        LayoutInflater.from(mediaControlsHost.context).inflate(2131624074, interceptingFrameLayout);
        mediaControlsHost.container = (ConstraintLayout) interceptingFrameLayout.findViewById(2131427674);
        mediaControlsHost.timeView = (AmbientableTextView) interceptingFrameLayout.findViewById(2131427616);
        mediaControlsHost.iconView = (ImageView) interceptingFrameLayout.findViewById(2131427440);
        // The observer is tied to this activity's lifecycle and receives the host with tag 2.
        mediaControlsHost.mediaModel.state.observe(this, new StateObserver(mediaControlsHost, 2));
        // The helper is created first because the touch dispatcher below wraps it.
        mediaControlsHost.longPressHelper = new LongPressHelper(interceptingFrameLayout);
        LongPressHelper longPressHelper = mediaControlsHost.longPressHelper;
        interceptingFrameLayout.touchInterceptor = new MotionEventDispatcher(longPressHelper, 2);
        interceptingFrameLayout.setOnTouchListener(new MediaControlsTouchListener(mediaControlsHost));
        interceptingFrameLayout.setOnLongClickListener(new MediaControlsLongClickListener(mediaControlsHost));

        // Set up before ambientController is set; onGenericMotionEvent skips rotary actions while
        // ambientController is null.
        mediaControlsHost.windowHelper.setup();
        mediaControlsHost.windowHelper.ambientController = new MediaControlsHostHolder(mediaControlsHost);

        // The 12-hour or 24-hour preference is read once here and passed in.
        MediaControlsController mediaControlsController = new MediaControlsController((HomeHelper) backendProvider.get(), presenter, (MediaControlBackend) dumpProvider.get(),
                new TimeTickMonitor(this), DateFormat.is24HourFormat(this), this, new MediaButtonMapper(new TileWrapper((Context)this)),
                new TaskRunner(this, 0), elapsedTimes, (Boolean) shouldUseMediaControl.get(), (Shim) metricsProvider.get(), mediaButtonsDrawable);
        mediaController = mediaControlsController;
        // Ticks from the TimeTickMonitor call back into the controller; onDestroy unregisters the
        // monitor.
        mediaControlsController.sessionRepository.tickCallback = new TimeTickCallback(mediaControlsController, 1);

        // With ambientMode set, 14:05 is shown as "14:05", otherwise as "2:05".
        if (mediaControlsController.ambientMode) {
            mediaControlsController.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            mediaControlsController.timeFormat = new SimpleDateFormat("h:mm", Locale.getDefault());
        }
        // Runs after timeFormat is set so the first displayed time uses it.
        mediaControlsController.onTick();
        // Created here but only attached to the backend in onStart.
        mediaControlsController.sessionListener = new MediaSessionForwarder(mediaControlsController, 0);

        mediaControlsController.eventListener = new NoOpEventListener();
        mediaControlsController.playbackListener = new PlaybackStateListener(mediaControlsController);
        // Balanced by removeListener in onDestroy.
        mediaControlsController.hostScreen.addListener(mediaControlsController.eventListener);
        // Cleared again in onDestroy.
        mediaControlsController.sessionManager.playbackListener = mediaControlsController.playbackListener;

        Resources resources = getResources();
        // The third argument scales a resource fraction by π/2 into radians, so 0.25 gives about
        // 0.39; the fourth rounds a fraction of the display height in pixels, so 0.1 of 400 gives
        // 40.
        MediaCardStyle mediaCardStyle = new MediaCardStyle(getResources(), new TileWrapper(getApplicationContext(), (byte[]) null, (char[]) null, (byte[]) null), ((float)(resources.getFraction(2131361827, 1,1)))*(float)(Math.PI / 2), Math.round(resources.getFraction(2131361828, resources.getDisplayMetrics().heightPixels, 1)));
        swipeHandler = mediaCardStyle;
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        LogUtil.debugFormat("MediaControlActivity", "%s", (Object) MediaActivityEvent.MEDIA_ACTIVITY_DESTROY);
        ((Shim) metricsProvider.get()).registerObserver(WearEvent.MEDIA_CONTROL_ACTIVITY_CLOSED);
        MediaControlsController controller = mediaController;
        // Unregisters only when registered, so repeated teardown does not unregister twice; the
        // monitor is then disabled either way.
        TimeTickMonitor monitor = controller.sessionRepository;

        if (monitor.registered) {
            monitor.broadcastManager.unregister(monitor.receiver);
            monitor.registered = false;
        }
        monitor.enabled = false;
        // Mirrors the addListener call in onCreate.
        controller.hostScreen.removeListener(controller.eventListener);

        MediaControlBackend sessionManager = controller.sessionManager;
        MediaPlaybackStateListener playback = controller.playbackListener;
        // Detaches playback updates from the backend, undoing the assignment made in onCreate.
        sessionManager.playbackListener = null;
        ((MediaActionListener) lifecycleProvider.get()).onPrimaryAction();
        // Removing the pending runnable stops a long press from firing after the activity is gone.
        LongPressHelper longPressHelper = presenter.longPressHelper;

        if (longPressHelper != null) {
            longPressHelper.handler.removeCallbacks(longPressHelper.longPressRunnable);
        }
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        boolean handled = true;
        MediaControlsHost root = presenter;
        ScrollState scrollState = root.windowHelper;

        // Only events matching this source and action are handled here; any other event goes to
        // the superclass.
        if (event.getSource() == 4194304 && event.getAction() == 8) {
            long currentEventTime = event.getEventTime();
            // Time since the previous handled scroll, which decides whether this delta is added to
            // the pending one.
            long deltaTime = currentEventTime - scrollState.lastEventTime;
            scrollState.lastEventTime = currentEventTime;
            ScrollConfig config = scrollState.config;

            // The axis value is negated and scaled by the configured factor before accumulating.
            float axisValue = -event.getAxisValue(26) * config.scrollFactor;

            // Scroll deltas arriving within 120 ms of each other are accumulated.
            if (deltaTime > 120) {
                // A gap over 120 ms starts a fresh sum; with factor 1 and steps of 20 arriving 50
                // ms apart, the sum runs 20, 40, 60 and crosses 48 on the third step.
                scrollState.pendingDelta = axisValue;

            } else {
                axisValue = scrollState.pendingDelta + axisValue;
                scrollState.pendingDelta = axisValue;
            }

            // Sums under 48 in magnitude only accumulate and trigger nothing.
            if (!(Math.abs(axisValue) < 48.0f)) {
                boolean isPending = scrollState.pending;
                // While the pending flag is clear a trigger fires at once; while it is set, at
                // least 300 ms must pass since the last trigger.
                if (!isPending || event.getEventTime() - scrollState.lastTriggerTime >= 300) {
                    MediaControlsHostHolder ambientController = scrollState.ambientController;

                    if (ambientController != null) {
                        float pendingAxisValue = scrollState.pendingDelta;
                        Object host = ambientController.host;

                        // The sign picks the direction, and zero cannot reach here because the
                        // magnitude is at least 48.
                        if (pendingAxisValue > 0.0f) {
                            ((MediaControlsHost) host).mediaActions.onRotaryForward();
                        } else {
                            ((MediaControlsHost) host).mediaActions.onRotaryBackward();
                        }
                        ((MediaControlsHost) host).views.registerObserver(WearEvent.MEDIA_CONTROL_RSB_INTERACTION);

                        // Records the trigger time and empties the sum, so the next action needs a
                        // new 48.
                        scrollState.lastTriggerTime = event.getEventTime();
                        scrollState.pendingDelta = 0.0f;
                    }
                }
            }

        } else {
            handled = super.onGenericMotionEvent(event);
        }

        // Returns true for every handled scroll, otherwise the superclass result.
        if (!handled) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;

        MediaControlsController controller = mediaController;

        // Keys missing from the map fall back to MediaButtonRole.NONE.
        MediaButtonRole role = (MediaButtonRole) controller.mediaPresenter.buttonRoles.get(keyCode);
        MediaButtonRole qualifiedRole = MediaButtonRole.NONE;

        if (role != null) {
            qualifiedRole = role;
        }

        // Cases match enum ordinals, so reordering MediaButtonRole changes which action each key
        // gets.
        switch (qualifiedRole.ordinal()) {
            case 1:
                // This role consumes the key and logs it only when isPlaying() returns true;
                // otherwise the superclass gets the key.
                if (controller.views.mediaActions.isPlaying()) {
                    controller.eventLogger.registerObserver(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    handled = true;
                    break;
                }
                break;

            case 2:
                ((MediaControlBackend) controller.views.mediaActions.backend).requestRefresh();
                controller.eventLogger.registerObserver(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                handled = true;
                break;

            case 3:
                ((MediaControlBackend) controller.views.mediaActions.backend).requestMediaSessions();
                controller.eventLogger.registerObserver(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                handled = true;
                break;

            default:
                break;
        }

        // The expression is true only when super.onKeyUp returns true, and || keeps the superclass
        // from seeing keys already handled here.
        if (handled || (super.onKeyUp(keyCode, event) ^ true) == false) {
            return true;
        }
        return false;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        LogUtil.debugFormat("MediaControlActivity", "%s", (Object)MediaActivityEvent.MEDIA_ACTIVITY_RESUME);
        MediaControlsController controller = mediaController;
        // Throws unless called on the main thread.
        ThreadUtils.checkOnMainThread();
        MediaControlBackend sessionManager = controller.sessionManager;
        ListenableFuture future = null;

        // On the main thread the session is read at once and wrapped in a finished future;
        // otherwise a named task is sent to the UI executor.
        if (ThreadUtils.isMainThread()){
            future = CommonUtils.immediateFuture(WearUtils2.toMediaSessionInfo(sessionManager.mediaDispatcher.get()));
        } else {
            future = sessionManager.executorHolder.getUiExecutor().submit(new NamedTask("HomeMediaControlBackend.getActiveMediaSessionTask", new SwitchTaskCallable(sessionManager, 2)));
        }
        // The result is handed to the controller on the UI executor.
        future.addListener(new ActiveSessionCallback(controller, future), ((ExecutorProvider) ExecutorManager.flags.get(controller.context)).getUiExecutor());
        ((MediaActionListener) lifecycleProvider.get()).onSecondaryAction();
    }

    @Override
    protected final void onStart() {
        super.onStart();
        LogUtil.debugFormat("MediaControlActivity", "%s", MediaActivityEvent.MEDIA_ACTIVITY_START);

        MediaControlsController controller = mediaController;
        ThreadUtils.checkOnMainThread();
        MediaControlBackend sessionManager = controller.sessionManager;
        ActiveMediaSessionListener sessionListener = controller.sessionListener;
        // Session updates reach the controller only between onStart and onStop.
        sessionManager.sessionListener = sessionListener;
    }

    @Override
    protected final void onStop() {
        super.onStop();
        LogUtil.debugFormat("MediaControlActivity", "%s", MediaActivityEvent.MEDIA_ACTIVITY_STOP);

        MediaControlsController controller = mediaController;
        ThreadUtils.checkOnMainThread();
        MediaControlBackend sessionManager = controller.sessionManager;
        ActiveMediaSessionListener sessionListener = controller.sessionListener;
        // Clearing the listener stops session callbacks while the activity is stopped.
        sessionManager.sessionListener = null;
    }

    /**
     * Shows a message on a mostly vertical swipe while {@link #ambientEnabled} is set.
     */
    @Override
    public final boolean handleSwipeTouch(MotionEvent event) {
        boolean handled = false;
        if (ambientEnabled == false){
            return super.handleSwipeTouch(event);
        }
        // Case 0 stores the start point; case 1 measures the movement from it.
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case 0:
                MediaCardStyle mediaCardStyle = swipeHandler;
                float x = event.getX();
                float y = event.getY();
                // The start x and y are kept in the animatedScale and animatedAlpha fields.
                mediaCardStyle.animatedScale = x;
                mediaCardStyle.animatedAlpha = y;
                break;

            case 1:
                MediaCardStyle swipeHandler = this.swipeHandler;
                float targetX = event.getX();
                float targetY = event.getY();
                float deltaX = targetX - swipeHandler.animatedScale;
                float deltaY = targetY - swipeHandler.animatedAlpha;

                // The swipe must travel farther than cardWidth vertically and stay within
                // strokeWidth radians of vertical; dx 10 and dy 100 give atan(0.1), about 0.1; &&
                // keeps the division from running unless the distance test passes.
                if ((Math.abs(deltaY) > swipeHandler.cardWidth) && (Math.abs(Math.atan(deltaX / deltaY)) < swipeHandler.strokeWidth)){
                    // Shows the string as a toast with duration argument 1 and the handler's
                    // background color.
                    swipeHandler.contextHolder.showToast(swipeHandler.resources.getString(2132017796), 1, swipeHandler.backgroundColor);
                    handled = true;
                }

                break;

            default:
                break;
        }

        if (handled) {
            return true;
        }
        // Swipes that show no toast still reach the superclass.
        return super.handleSwipeTouch(event);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // A null args array produces no output; otherwise only the "MediaBackend" section is
        // dumped.
        if (args == null) {
            return;
        }
        WearUtils.dumpFiltered(writer, args, "MediaBackend", (StateDumpable) dumpProvider.get());
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logLaunchSource(intent);
    }

    private final void logLaunchSource(Intent intent) {
        // The extra is mapped through ComponentNames.fromExtra, and any value other than the two
        // names is counted as a launcher launch.
        String launchSource = intent.getStringExtra("extra_controls_launched_from");
        switch (ComponentNames.fromExtra(launchSource)) {
            case "launched_from_media_control_manager":
                ((Shim) metricsProvider.get()).registerObserver(WearEvent.MEDIA_CONTROL_ACTIVITY_AUTOLAUNCH);
                break;
            case "launched_from_tap_intent":
                ((Shim) metricsProvider.get()).registerObserver(WearEvent.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_TAP_INTENT);
                break;
            default:
                ((Shim) metricsProvider.get()).registerObserver(WearEvent.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_LAUNCHER);
                break;
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Only logs; all teardown happens in onStop and onDestroy.
        LogUtil.debugFormat("MediaControlActivity", "%s", MediaActivityEvent.MEDIA_ACTIVITY_PAUSE);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        // Passes the superclass result through unchanged.
        if (!super.onTouchEvent(event)) {
            handled = false;
        }
        if (handled) {
            return true;
        }
        return false;
    }
}
