package com.google.android.clockwork.home.media;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.clockwork.home.view.InterceptingFrameLayout;

import java.util.concurrent.TimeUnit;

import unnamed.ActionSelector;
import unnamed.ActivityEvent;
import unnamed.ActivityEventLogger;
import unnamed.ActivityHandler;
import unnamed.AmbientActivity;
import unnamed.AmbientManager;
import unnamed.AmbientTimeHelper;
import unnamed.AppToastFactory;
import unnamed.AutoLaunchHelper;
import unnamed.BackgroundManager;
import unnamed.BackgroundType;
import unnamed.BuildVersionCheck;
import unnamed.Clocks;
import unnamed.DateViewAnimator;
import unnamed.DateViewManager;
import unnamed.DefaultPreferences;
import unnamed.DeviceMode;
import unnamed.DeviceModes;
import unnamed.EventLogger;
import unnamed.EventType;
import unnamed.FeatureHelper;
import unnamed.FeatureHelpers;
import unnamed.KeyAction;
import dagger.Lazy;
import unnamed.MediaContentsView;
import unnamed.MediaManager;
import unnamed.MediaPresenter;
import unnamed.MediaSettingsIntents;
import com.google.android.clockwork.wcs.media.MediaStateListener;
import com.google.android.clockwork.offload.notification.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.PendingIntentFactory;
import unnamed.PlaybackController;
import unnamed.PreferenceFiles;
import unnamed.PreferenceReader;
import unnamed.PreferenceValue;
import unnamed.PreferenceWriter;
import unnamed.ProgressBarManager;
import unnamed.SharedPreferenceValue;
import unnamed.StringUtil;
import unnamed.TimeChangeNotifier;
import unnamed.TimeSourceHelper;
import unnamed.ToastFactory;
import unnamed.TouchTracker;
import unnamed.VolumeManager;
import unnamed.VolumeSetter;
import unnamed.WallClock;
import unnamed.WearUtils;

/**
 * This Activity provides media control, rsb scrolling, and hw button actions.
 */
public class MediaControlActivity extends AmbientActivity {
    private ActivityEventLogger activityEventLogger;
    private MediaContentsController mediaController;
    public Lazy metricsLoggerProvider;
    private TouchTracker touchTracker;
    public Lazy presenterProvider;
    public Lazy autoLaunchHelperProvider;
    private AutoLaunchHelper autoLaunchHelper;
    /**
     * 30 days, that is 2,592,000,000 ms, counted from the first stored launch time.
     */
    private static final long AUTO_LAUNCH_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30L);
    private Drawable originalBackground;

    /**
     * Logs how the activity was opened, from the extra_controls_launched_from extra. Any other
     * value, including a missing extra, counts as a launch from the launcher.
     */
    private final void logLaunchSource(Intent intent) {
        String source = StringUtil.nullToEmpty(intent.getStringExtra("extra_controls_launched_from"));
        // 65535 means no match and selects the default branch.
        char c = 65535;
        // The hash only narrows the choice; equals confirms it, so another string with the same
        // hash still reaches the default.
        switch (source.hashCode()) {
            case 508806760:
                if (source.equals("launched_from_media_control_manager")) {
                    c = 0;
                    break;
                }
                break;
            case 960419776:
                if (source.equals("launched_from_tap_intent")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                ((EventLogger) metricsLoggerProvider.get())
                        .logEvent(EventType.MEDIA_CONTROL_ACTIVITY_AUTOLAUNCH);
                break;
            case 1:
                ((EventLogger) metricsLoggerProvider.get())
                        .logEvent(EventType.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_TAP_INTENT);
                break;
            default:
                ((EventLogger) metricsLoggerProvider.get())
                        .logEvent(EventType.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_LAUNCHER);
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once at creation; onNewIntent logs each later delivery.
        logLaunchSource(getIntent());

        TimeChangeNotifier timeSourceNotifier = TimeChangeNotifier.get(this);
        TimeSourceHelper timeSourceHelper = new TimeSourceHelper(this);
        FeatureHelper featureHelper = FeatureHelpers.get(this);
        this.timeHelper = new AmbientTimeHelper(this, timeSourceNotifier, timeSourceHelper, featureHelper);

        this.activityEventLogger = (ActivityEventLogger) ActivityEventLogger.INSTANCE.get(this);
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_CREATE);

        prepareWindow();
        this.setContentView(R.layout.media_layout);

        InterceptingFrameLayout hlsContainer =
                findViewById(R.id.media_hls_container);

        ActivityHandler activityHandler = new ActivityHandler();
        DateViewManager dateViewManager =
                new DateViewManager(activityHandler, (MediaPresenter) this.presenterProvider.get());
        WallClock clock = (WallClock) Clocks.WALL_CLOCK.get(this);
        Drawable defaultBackground = ((BackgroundManager) BackgroundManager.INSTANCE.get(this))
                .getBackground(this, BackgroundType.CUSTOMIZABLE_DEFAULT_BACKGROUND);

        MediaContentsView controlSe =
                new MediaContentsView(this, hlsContainer, dateViewManager, activityHandler, this.activityEventLogger);
        MediaPresenter argPresenter = (MediaPresenter) this.presenterProvider.get();
        VolumeSetter argSetVolumeManager = new VolumeSetter(this);
        boolean argIs24Hr = DateFormat.is24HourFormat(this);
        VolumeManager argVolManager = (VolumeManager) VolumeManager.INSTANCE.get(this);
        this.getResources();
        MediaManager mediaManager = new MediaManager(this);
        ActionSelector actionSelector = new ActionSelector(mediaManager);
        // The controller can close this activity through this callback.
        Runnable showHandlerLater = this::finish;
        this.mediaController = new MediaContentsController(controlSe, argPresenter, argSetVolumeManager, argIs24Hr,
                argVolManager, dateViewManager, actionSelector, showHandlerLater, clock,
                this.activityEventLogger,
                WearUtils.isRestrictedMode((DeviceMode) DeviceModes.DEVICE_MODE.get(this)),
                (EventLogger) this.metricsLoggerProvider.get(),
                defaultBackground);

        // Tracks vertical swipes to show a hint toast.
        Resources res = getResources();
        Resources sysRes = getResources();
        Context appCtx = getApplicationContext();
        AppToastFactory toastFactory = new AppToastFactory(appCtx);
        // The fraction scales a right angle, pi/2 radians. Example: a fraction of 0.25 gives about
        // 0.39 radians, 22.5 degrees from vertical.
        float touchAngleCutoff = res.getFraction(R.fraction.media_tap_angle_cutoff, 1, 1) * 1.5707964F;
        // The distance cutoff is a fraction of the display height in pixels. Example: 0.1 on a
        // 400-pixel display gives 40.
        int touchDistCutoff = Math.round(res.getFraction(
                R.fraction.media_tap_distance_cutoff, sysRes.getDisplayMetrics().heightPixels, 1));
        this.touchTracker = new TouchTracker(res, toastFactory, touchAngleCutoff, touchDistCutoff);

        // Check auto launch
        SharedPreferences sharedPreferences =
                PreferenceFiles.get(getApplicationContext(), "media_controls_prefs");
        // Throws NullPointerException at once if no preferences object was returned.
        sharedPreferences.getClass();
        PreferenceReader longReadDefault = (k, def) -> {
            // Stored values are longs; the boxed default is unboxed, so a null default would
            // throw.
            Long l = (Long) Long.valueOf(sharedPreferences.getLong(k, (long) (Long) def));
            return (Long) l;
        };
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.getClass();
        PreferenceWriter longWrite = (k, v) -> sharedPreferencesEditor.putLong(k, (long) (Long) v);
        // 0 means no first launch has been recorded yet.
        Long defaultLaunchTime = 0L;
        PreferenceValue prefVar = new SharedPreferenceValue(sharedPreferences, "media_controls_first_launched",
                longReadDefault, longWrite, defaultLaunchTime);
        // The first run stores the current time, which starts the 30-day window.
        if (((Long) prefVar.get()).longValue() == 0L) {
            prefVar.set(Long.valueOf(clock.now()));
        }
        long firstAutolaunchTs = (Long) prefVar.get();
        // Example: first launch on day 0 and now on day 31 gives a difference over 30 days, so
        // auto launch stays off from then on.
        boolean autoLaunchReady = clock.now() - firstAutolaunchTs < AUTO_LAUNCH_WINDOW_MILLIS;
        // The user setting counts as enabled when it was never written.
        boolean autoLaunchEnabled = autoLaunchReady
                && DefaultPreferences.get(getApplicationContext()).getBoolean(
                        "media_controls_auto_launch", true);
        if (autoLaunchReady && autoLaunchEnabled) {
            // The helper exists only inside the window with the setting on; onResume and onDestroy
            // skip it when null.
            this.autoLaunchHelper = (AutoLaunchHelper) this.autoLaunchHelperProvider.get();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_DESTROY);
        ((EventLogger) this.metricsLoggerProvider.get())
                .logEvent(EventType.MEDIA_CONTROL_ACTIVITY_CLOSED);
        MediaContentsController mediaController = this.mediaController;
        // Releases the volume setter and detaches the state listeners; presenterListener is
        // removed separately in onStop.
        mediaController.volumeSetter.release();
        mediaController.presenter.removeListener(mediaController.stateListener);
        MediaPresenter presenter = mediaController.presenter;
        MediaStateListener mediaStateListener = mediaController.mediaStateListener;
        // The listener list is modified directly, so this must run on the main thread.
        ThreadUtils.checkOnMainThread();
        presenter.listeners.remove(mediaStateListener);

        DateViewAnimator dateViewAnimator = mediaController.contentsView.dateViewAnimator;
        if (dateViewAnimator != null) dateViewAnimator.cancel();
        AutoLaunchHelper autoLaunchHelper = this.autoLaunchHelper;
        if (autoLaunchHelper != null) {
            long now = ((WallClock) autoLaunchHelper.clockProvider.get()).now();
            // Only sessions shorter than SHORT_SESSION_MILLIS are counted.
            if (now - autoLaunchHelper.activeSinceMillis < AutoLaunchHelper.SHORT_SESSION_MILLIS) {
                int nSessionsWithController = (Integer) autoLaunchHelper.sessionCount.get();
                // Counting stops at 4. The notification is posted while the stored count is 3, so
                // it appears on the fourth short session and never again.
                if (nSessionsWithController < 4) {
                    if (nSessionsWithController == 3 && !BuildVersionCheck.isNewerRelease()
                            && !WearUtils.isRestrictedMode(autoLaunchHelper.deviceMode)) {
                        // Notification channels exist only from API 26; older releases post
                        // without one.
                        if (Build.VERSION.SDK_INT >= 26) {
                            final String channelId = "autolaunch_media_control_channel_id";
                            NotificationChannel notificationChannel = new NotificationChannel(
                                    channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                            autoLaunchHelper.notificationManager.createNotificationChannel(notificationChannel);
                        }
                        NotificationBuilder notificationCreator = new NotificationBuilder(autoLaunchHelper.context,
                                "autolaunch_media_control_channel_id");
                        notificationCreator.setContentTitle(autoLaunchHelper.context.getResources().getString(
                                R.string.autolaunch_media_control_title));
                        notificationCreator.setContentText(autoLaunchHelper.context.getResources().getText(
                                Build.VERSION.SDK_INT <= 26
                                        ? R.string.autolaunch_media_control_text_gm
                                        : R.string.autolaunch_media_control_text));
                        notificationCreator.setSmallIcon(R.drawable.quantum_ic_clear_white_24);
                        String buttonTitle =
                                autoLaunchHelper.context.getResources().getString(R.string.autolaunch_media_control_action_off);
                        // Tapping the action opens media settings with extra_toggle_autolaunch_off
                        // set.
                        PendingIntent offAction =
                                ((PendingIntentFactory) PendingIntentFactory.INSTANCE.get(autoLaunchHelper.context))
                                .create(0,
                                        MediaSettingsIntents.create(autoLaunchHelper.context).putExtra(
                                                "extra_toggle_autolaunch_off", true), 0);
                        notificationCreator.actions.add(new NotificationAction(
                                R.drawable.quantum_ic_autorenew_white_24, buttonTitle, offAction));
                        notificationCreator.applyDefaults();
                        // Fixed tag and id 0, so a repeat post replaces the earlier notification.
                        autoLaunchHelper.notificationManager.notify("autolaunch_media_control_channel_id",
                                0, notificationCreator.build());
                        ((EventLogger) autoLaunchHelper.eventLoggerProvider.get())
                                .logEvent(EventType.MEDIA_CONTROL_MEDIA_SETTINGS_NOTIFICATION_POSTED);
                    }
                    // Stored after every counted short session, whether or not the notification
                    // was posted.
                    autoLaunchHelper.sessionCount.set(++nSessionsWithController);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int actionMsk = ev.getActionMasked();
        switch (actionMsk) {
            // The down position is kept for measuring the swipe on ACTION_UP.
            case MotionEvent.ACTION_DOWN: {
                TouchTracker touchTracker = this.touchTracker;
                float x = ev.getX();
                float y = ev.getY();
                touchTracker.downX = x;
                touchTracker.downY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                TouchTracker touchTracker = this.touchTracker;
                float x = ev.getX();
                float y = ev.getY();
                float dx = x - touchTracker.downX;
                // With a non-negative cutoff dy is never zero in the division below, since the
                // distance test runs first. atan(dx / dy) is the angle from vertical; dx 30 and dy
                // 100 give about 0.29 radians.
                float dy = y - touchTracker.downY;
                // Show a hint when the touch ends in a long, mostly vertical swipe.
                if (Math.abs(dy) > touchTracker.distanceCutoff
                        && Math.abs(Math.atan(dx / dy)) < touchTracker.angleCutoff) {
                    ToastFactory toastFactory = touchTracker.toastFactory;
                    String message = touchTracker.resources.getString(R.string.media_control_activity_handle_swipe_touch);
                    int textColor = touchTracker.textColor;
                    Toast toast = ((AppToastFactory) toastFactory).makeToast(message, 1);
                    ((TextView) toast.getView().findViewById(android.R.id.message)).setTextColor(textColor);
                    toast.show();
                    // A hinted swipe is consumed here and never reaches the superclass.
                    return true;
                }
                break;
            }
        }
        if (!super.dispatchTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        View rootView = this.getWindow().getDecorView();
        // Saved so onExitAmbient can restore it.
        originalBackground = rootView.getBackground();
        rootView.setBackground(new ColorDrawable(-16777216));
        MediaContentsController mediaController = this.mediaController;
        // Low-bit ambient counts as off when the extra is absent.
        boolean low = ambientDetails.getBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false);
        MediaContentsView contents = mediaController.contentsView;
        contents.displayHelper.enterAmbient(low);
        ProgressBarManager progressBarManager = contents.progressBarManager;
        if (progressBarManager != null) progressBarManager.enterAmbient(low);
        AmbientManager ambientManager = mediaController.ambientManager;
        if (ambientManager != null) {
            ambientManager.inAmbient = true;
            // The tick count restarts with each entry into ambient.
            ambientManager.ambientTicks = 0;
        }
    }

    @Override
    public final void onExitAmbient() {
        super.onExitAmbient();
        View rootView = this.getWindow().getDecorView();
        // Restores the background saved on entry; without an earlier entry this is null.
        rootView.setBackground(this.originalBackground);
        MediaContentsController mediaController = this.mediaController;
        MediaContentsView contents = mediaController.contentsView;
        contents.displayHelper.exitAmbient();
        ProgressBarManager progressBarManager = contents.progressBarManager;
        if (progressBarManager != null) progressBarManager.exitAmbient();
        AmbientManager ambientManager = mediaController.ambientManager;
        if (ambientManager != null) ambientManager.inAmbient = false;
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        MediaContentsController mediaController = this.mediaController;
        if (mediaController.rotaryHelper.isRotaryEvent(event)) {
            long eventTs = event.getEventTime();
            long lastEventTs = mediaController.lastRotaryEventTime;
            // Inputs no more than 120 ms apart add up; a longer gap restarts the sum at this
            // event's delta.
            float diff = mediaController.rotaryHelper.getRotaryDelta(event);
            // Accumulate rotary input that arrives in quick succession.
            if (eventTs - lastEventTs <= 120L) {
                mediaController.rotaryAccumulator += diff;
            } else {
                mediaController.rotaryAccumulator = diff;
            }
            // Updated on every rotary event, so the 120 ms gap is measured between consecutive
            // events, not from the first.
            mediaController.lastRotaryEventTime = event.getEventTime();
            // A volume step needs an accumulated magnitude of 48 and at least 300 ms since the
            // last step. Example: three events of 20 each, 50 ms apart, sum to 60 and trigger one
            // step.
            if (Math.abs(mediaController.rotaryAccumulator) >= 48.0F
                && event.getEventTime() - mediaController.lastVolumeChangeTime >= 300L) {
                // While requests are pending the input is dropped and the 300 ms wait restarts, so
                // steps never queue up.
                int nVolumeRequests = mediaController.getPendingVolumeRequestCount();
                if (nVolumeRequests > 0) {
                    WearUtils.log("MediaContentsCtl",
                        new StringBuilder(83).append("Number of pending volume requests is, ")
                            .append(nVolumeRequests).append(". Waiting for request to complete.")
                            .toString());
                    mediaController.rotaryAccumulator = 0.0F;
                    mediaController.lastVolumeChangeTime = event.getEventTime();
                    return true;
                }
                // The sign of the sum picks the direction; any magnitude beyond 48 is discarded.
                if (mediaController.rotaryAccumulator > 0.0F) {
                    mediaController.volumeController.volumeUp();
                } else {
                    mediaController.volumeController.volumeDown();
                }
                mediaController.eventLogger.logEvent(EventType.MEDIA_CONTROL_RSB_INTERACTION);
                mediaController.rotaryAccumulator = 0.0F;
                mediaController.lastVolumeChangeTime = event.getEventTime();
                return true;
            }
        }
        if (!super.onGenericMotionEvent(event)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        MediaContentsController mediaController = this.mediaController;
        int nVolumeRequests = mediaController.getPendingVolumeRequestCount();
        // With requests outstanding every key goes straight to the superclass.
        if (nVolumeRequests > 0) {
            WearUtils.log("MediaContentsCtl", "Ignoring button press %d because there are %d outstanding requests", Integer.valueOf(keyCode), Integer.valueOf(nVolumeRequests));
        } else {
            KeyAction keyAction = KeyAction.NONE;
            // Unmapped keys fall back to NONE and reach the superclass.
            KeyAction lookedUpKeyAction = (KeyAction) mediaController.keyActionMap.actions.get(keyCode);
            if (lookedUpKeyAction != null) {
                keyAction = lookedUpKeyAction;
            }
            // The branches depend on KeyAction declaration order; reordering the enum changes
            // which action runs.
            int ordinal = keyAction.ordinal();
            if (ordinal == 1) {
                // If the toggle reports failure, the key falls through to the superclass.
                if (mediaController.volumeController.togglePlayPause()) {
                    mediaController.eventLogger.logEvent(EventType.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
            } else if (ordinal == 2) {
                PlaybackController playbackController = mediaController.playbackController;
                // Without a playback controller, skip keys fall through as well.
                if (playbackController != null) {
                    playbackController.skipToNext();
                    mediaController.eventLogger.logEvent(EventType.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
            } else if (ordinal == 3) {
                PlaybackController playbackController = mediaController.playbackController;
                if (playbackController != null) {
                    playbackController.skipToPrevious();
                    mediaController.eventLogger.logEvent(EventType.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
            }
        }
        if (!super.onKeyUp(keyCode, event)) {
            return false;
        }
        return true;
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new delivery is logged as its own launch.
        logLaunchSource(intent);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_PAUSE);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_RESUME);
        MediaContentsController mediaController = this.mediaController;
        ThreadUtils.checkOnMainThread();
        // Brings the view up to the presenter's current state each time the activity resumes.
        mediaController.updateState(mediaController.presenter.getState());

        AutoLaunchHelper autoLaunchHelper = this.autoLaunchHelper;
        if (autoLaunchHelper != null) {
            // The start time is recorded only once per activity and only while the screen is
            // interactive.
            if (autoLaunchHelper.activeSinceMillis == 0 && autoLaunchHelper.powerManager.isInteractive()) {
                autoLaunchHelper.activeSinceMillis = ((WallClock) autoLaunchHelper.clockProvider.get()).now();
            }
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_START);
        MediaContentsController mediaController = this.mediaController;
        ThreadUtils.checkOnMainThread();
        // Added here and removed in onStop, so updates arrive only while the activity is started.
        mediaController.presenter.addListener(mediaController.presenterListener);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        this.activityEventLogger.log(ActivityEvent.MEDIA_ACTIVITY_STOP);
        MediaContentsController mediaController = this.mediaController;
        ThreadUtils.checkOnMainThread();
        mediaController.presenter.removeListener(mediaController.presenterListener);
    }
}
