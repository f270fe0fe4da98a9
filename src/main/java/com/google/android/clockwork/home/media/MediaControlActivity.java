/*
 * Runs the full-screen media control screen. onCreate wires a MediaContentsController to the
 * shared MediaControlManager, a MediaUi and the stem button mapper, and the touch, rotary, key and
 * ambient callbacks then reach into that controller's fields directly. Lifecycle callbacks add
 * timeline events; onStart and onStop add and remove the top item callback, and onDestroy removes
 * the other manager callbacks. A preference records the first launch. For 30 days after it, an
 * auto-launch helper counts sessions shorter than its timeout and, on the fourth, may post a
 * notification offering to turn auto-launch off.
 */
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

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.time.TickMonitor;
import com.google.android.clockwork.home.view.InterceptingFrameLayout;

import androidx.core.app.NotificationCompat;

import com.google.common.base.Strings;

import java.util.concurrent.TimeUnit;

import unnamed.AmbientActivity;
import unnamed.PlaybackNotifier;
import unnamed.BuildVersionCheck;
import dagger.Lazy;
import unnamed.MediaCardStyle;
import unnamed.MediaControlsPreferences;
import unnamed.MediaSettingsFragment;
import unnamed.ElapsedTimes;
import unnamed.PendingIntentFactory;
import unnamed.Preference2;
import unnamed.PreferenceAccessor;
import unnamed.PreferenceFiles;
import unnamed.SharedPreferencesGetter;
import unnamed.SharedPreferencesPutter;
import unnamed.Shim;
import unnamed.TileWrapper;
import unnamed.WearEvent;
import unnamed.WearMediaControlEvent;

/**
 * This Activity provides media control, rsb scrolling, and hw button actions.
 */
public class MediaControlActivity extends AmbientActivity {
    /**
     * Shared timeline; each lifecycle callback adds its own event type here.
     */
    private StreamTimeline activityEventLogger;
    private MediaContentsController mediaController;
    public Lazy metricsLoggerProvider;
    /**
     * Holds the angle and distance cutoffs plus the down position of the current touch;
     * dispatchTouchEvent keeps the down x in animatedScale and the down y in animatedAlpha.
     */
    private MediaCardStyle touchTracker;
    public Lazy presenterProvider;
    public Lazy autoLaunchHelperProvider;
    /**
     * Null unless onCreate found auto-launch ready and enabled; onResume and onDestroy skip the
     * session bookkeeping when it is null.
     */
    private PlaybackNotifier autoLaunchHelper;
    /**
     * Window after the first recorded launch during which the helper is created; 30 days is
     * 2,592,000,000 ms.
     */
    private static final long AUTO_LAUNCH_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30L);
    private Drawable originalBackground;
    /** Event time of the last rotary volume step. */
    private long lastVolumeChangeTime;

    /**
     * Logs one of three launch events from the extra_controls_launched_from string; a missing
     * extra becomes an empty string and counts as a launch from the launcher.
     */
    private final void logLaunchSource(Intent intent) {
        String source = Strings.nullToEmpty(intent.getStringExtra("extra_controls_launched_from"));
        // 65535 matches no case in the second switch, so any unrecognised source falls to the
        // default event.
        char c = 65535;
        // The hash code only narrows the choice and equals confirms it, so a different string with
        // a colliding hash still gets the default event.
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
                ((Shim) metricsLoggerProvider.get())
                        .logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_AUTOLAUNCH);
                break;
            case 1:
                ((Shim) metricsLoggerProvider.get())
                        .logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_TAP_INTENT);
                break;
            default:
                ((Shim) metricsLoggerProvider.get())
                        .logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_LAUNCH_FROM_LAUNCHER);
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Also called from onNewIntent, so each delivery to this activity logs its own launch
        // source.
        logLaunchSource(getIntent());

        // Redraws the clock once a minute while the activity lives.
        TickMonitor tickMonitor = new TickMonitor(this);

        this.activityEventLogger = (StreamTimeline) StreamTimeline.INSTANCE.get(this);
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_CREATE);

        // The controls keep showing in ambient mode.
        setAmbientEnabled();
        this.setContentView(R.layout.media_layout);

        InterceptingFrameLayout hlsContainer =
                findViewById(R.id.media_hls_container);

        // The manager is a shared instance that both the controller and the interaction callback
        // act on, and the same ControlButtonState is shared by the callback and the MediaUi.
        MediaControlManager presenter = (MediaControlManager) MediaControlManager.INSTANCE.get(this);
        DefaultClock clock = (DefaultClock) DefaultClock.INSTANCE.get(this);
        ControlButtonState controlButtonState = new ControlButtonState();
        MediaInteractionCallback interactionCallback =
                new MediaInteractionCallback(controlButtonState, presenter);
        MediaUi controlSe =
                new MediaUi(this, hlsContainer, interactionCallback, controlButtonState, this.activityEventLogger);
        boolean argIs24Hr = DateFormat.is24HourFormat(this);
        // The mapper reads the watch's stem buttons through the wrapper; onKeyUp later looks key
        // codes up in its keyCodeToActionMap.
        StemButtonToActionMapper actionSelector =
                new StemButtonToActionMapper(new WearableButtonsWrapper(this));
        // The controller is handed finish as a Runnable; running it closes this activity.
        Runnable showHandlerLater = this::finish;
        this.mediaController = new MediaContentsController(controlSe, presenter, tickMonitor, argIs24Hr,
                (RotaryInputReader) RotaryInputReader.INSTANCE.get(this), interactionCallback,
                getResources(), actionSelector, showHandlerLater, clock, this.activityEventLogger);

        // Tracks vertical swipes to show a hint toast.
        Resources res = getResources();
        Resources sysRes = getResources();
        Context appCtx = getApplicationContext();
        TileWrapper toastFactory = new TileWrapper(appCtx, (byte[]) null, (char[]) null, (byte[]) null);
        // The angle fraction scales a right angle in radians: a fraction of 0.5 gives about 0.785,
        // which is 45 degrees from vertical.
        float touchAngleCutoff = res.getFraction(R.fraction.media_tap_angle_cutoff, 1, 1) * 1.5707964F;
        // The distance cutoff is a fraction of the screen height in pixels, rounded; for example,
        // 0.25 of a 400 px screen gives 100.
        int touchDistCutoff = Math.round(res.getFraction(
                R.fraction.media_tap_distance_cutoff, sysRes.getDisplayMetrics().heightPixels, 1));
        this.touchTracker = new MediaCardStyle(res, toastFactory, touchAngleCutoff, touchDistCutoff);

        // Check auto launch
        SharedPreferences sharedPreferences =
                PreferenceFiles.get(getApplicationContext(), "media_controls_prefs");
        sharedPreferences.getClass();
        // Stored values are longs (value type 2); the boxed default is unboxed, so a null default
        // would throw.
        SharedPreferencesGetter longReadDefault = new SharedPreferencesGetter(sharedPreferences, 2);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.getClass();
        SharedPreferencesPutter longWrite = new SharedPreferencesPutter(sharedPreferencesEditor, 2);
        // 0 is the value for a missing key, and the check below treats it as no launch yet.
        Long defaultLaunchTime = 0L;
        PreferenceAccessor prefVar = new Preference2("media_controls_first_launched",
                longReadDefault, longWrite, defaultLaunchTime);
        // When nothing is stored yet, the current time becomes the start of the auto-launch
        // window; later launches keep that first value.
        if (((Long) prefVar.get()).longValue() == 0L) {
            prefVar.set(Long.valueOf(clock.now()));
        }
        long firstAutolaunchTs = (Long) prefVar.get();
        // Example: with a first launch on day 0 this stays true through day 29; from day 30 on it
        // is false and the user setting is not read.
        boolean autoLaunchReady = clock.now() - firstAutolaunchTs < AUTO_LAUNCH_WINDOW_MILLIS;
        boolean autoLaunchEnabled = autoLaunchReady
                && MediaControlsPreferences.getPreferences(getApplicationContext()).getBoolean(
                        "media_controls_auto_launch", true);
        // The helper is fetched only inside the window, and only when the setting allows it; the
        // setting defaults to on.
        if (autoLaunchReady && autoLaunchEnabled) {
            this.autoLaunchHelper = (PlaybackNotifier) this.autoLaunchHelperProvider.get();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_DESTROY);
        ((Shim) this.metricsLoggerProvider.get())
                .logEvent(WearEvent.MEDIA_CONTROL_ACTIVITY_CLOSED);
        MediaContentsController mediaController = this.mediaController;
        // Detaches the controller's callbacks from the manager; the top item callback is removed
        // separately in onStop. The callback sets are changed only on the main thread.
        MediaControlManager presenter = mediaController.mediaControlManager;
        ThreadUtils.checkOnMainThread();
        presenter.onAllItemsDeletedCallbacks.remove(mediaController.itemsDeletedCallback);
        presenter.topItemPlayPauseCallbacks.remove(mediaController.topItemPlayPauseCallback);
        // No more ticks reach the controller.
        mediaController.tickMonitor.listener = null;

        PlaybackNotifier autoLaunchHelper = this.autoLaunchHelper;
        if (autoLaunchHelper != null) {
            // The session length is the time from the start stamped in onResume to now.
            long now = ((ElapsedTimes) autoLaunchHelper.channelProvider.get()).getCreatedAt();
            // Only sessions shorter than TIMEOUT_MILLIS are counted.
            if (now - autoLaunchHelper.lastUpdateTime < PlaybackNotifier.TIMEOUT_MILLIS) {
                int nSessionsWithController = (Integer) autoLaunchHelper.store.get();
                // The count stops at 4: values 0 to 3 are each bumped by one here, and once it
                // reaches 4 nothing more is counted or posted.
                if (nSessionsWithController < 4) {
                    // Only the session that finds the count at 3, the fourth counted one, may
                    // post. It also needs isNewerRelease to be false and the boolean from the
                    // helper's clock provider to be false.
                    if (nSessionsWithController == 3 && !BuildVersionCheck.isNewerRelease()
                            && !((Boolean) autoLaunchHelper.clock.get()).booleanValue()) {
                        // Notification channels exist from Android O on, so older releases post
                        // without creating one; the same id names the channel and tags the
                        // notification.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            final String channelId = "autolaunch_media_control_channel_id";
                            NotificationChannel notificationChannel = new NotificationChannel(
                                    channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
                            autoLaunchHelper.notificationManager.createNotificationChannel(notificationChannel);
                        }
                        NotificationCompat.Builder notificationCreator = new NotificationCompat.Builder(autoLaunchHelper.context,
                                "autolaunch_media_control_channel_id");
                        notificationCreator.setContentTitle(autoLaunchHelper.context.getResources().getString(
                                R.string.autolaunch_media_control_title));
                        // Releases up to O get the _gm text variant, and later ones get the plain
                        // text.
                        notificationCreator.setContentText(autoLaunchHelper.context.getResources().getText(
                                Build.VERSION.SDK_INT <= Build.VERSION_CODES.O
                                        ? R.string.autolaunch_media_control_text_gm
                                        : R.string.autolaunch_media_control_text));
                        notificationCreator.setSmallIcon(R.drawable.quantum_ic_clear_white_24);
                        String buttonTitle =
                                autoLaunchHelper.context.getResources().getString(R.string.autolaunch_media_control_action_off);
                        // The off action opens the media settings screen with
                        // extra_toggle_autolaunch_off set to true.
                        PendingIntent offAction =
                                PendingIntent.getActivity(((PendingIntentFactory) PendingIntentFactory.INSTANCE.get(autoLaunchHelper.context)).context,
                                        0, MediaSettingsFragment.createIntent(autoLaunchHelper.context).putExtra(
                                                "extra_toggle_autolaunch_off", true), 0);
                        notificationCreator.addAction(
                                R.drawable.quantum_ic_autorenew_white_24, buttonTitle, offAction);
                        // Tapping the notification dismisses it.
                        notificationCreator.setAutoCancel(true);
                        // Posting with a fixed tag and id 0 replaces any earlier copy instead of
                        // adding a second one.
                        autoLaunchHelper.notificationManager.notify("autolaunch_media_control_channel_id",
                                0, notificationCreator.build());
                        ((TileWrapper) autoLaunchHelper.clientProvider.get())
                                .addItem(WearMediaControlEvent.MEDIA_CONTROL_MEDIA_SETTINGS_NOTIFICATION_POSTED);
                    }
                    // The count is bumped for every short session while it is below 4, whether or
                    // not a notification was posted.
                    autoLaunchHelper.store.set(++nSessionsWithController);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down and up are inspected; every other action goes straight to the superclass.
        int actionMsk = ev.getActionMasked();
        switch (actionMsk) {
            case MotionEvent.ACTION_DOWN: {
                MediaCardStyle touchTracker = this.touchTracker;
                float x = ev.getX();
                float y = ev.getY();
                touchTracker.animatedScale = x;
                touchTracker.animatedAlpha = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                MediaCardStyle touchTracker = this.touchTracker;
                float x = ev.getX();
                float y = ev.getY();
                // dx and dy are measured from the down point, and atan(dx/dy) is the angle from
                // vertical, so a straight vertical swipe gives 0.
                float dx = x - touchTracker.animatedScale;
                float dy = y - touchTracker.animatedAlpha;
                // Show a hint when the touch ends in a long, mostly vertical swipe.
                if (Math.abs(dy) > touchTracker.cardWidth
                        && Math.abs(Math.atan(dx / dy)) < touchTracker.strokeWidth) {
                    TileWrapper toastFactory = touchTracker.contextHolder;
                    String message = touchTracker.resources.getString(R.string.media_control_activity_handle_swipe_touch);
                    int textColor = touchTracker.backgroundColor;
                    // Shows the toast with its message in the text color.
                    toastFactory.showToast(message, 1, textColor);
                    // Consuming the up event means the views below never see the end of this
                    // swipe.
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
        // The decor background is saved so onExitAmbient can put it back after the black ambient
        // fill.
        originalBackground = rootView.getBackground();
        // -16777216 is opaque black in ARGB (0xFF000000).
        rootView.setBackground(new ColorDrawable(-16777216));
        MediaContentsController mediaController = this.mediaController;
        // The low-bit flag goes to both the clock and the contents, and it is false when the
        // extras lack it.
        boolean low = ambientDetails.getBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false);
        MediaUi contents = mediaController.mediaUi;
        contents.clockView.enterAmbientMode(low);
        // The contents exist once the first item or the instructions are loaded.
        MediaContentsUi contentsUi = contents.mediaContentsUi;
        if (contentsUi != null) contentsUi.onEnterAmbient(low);
    }

    @Override
    public final void onExitAmbient() {
        super.onExitAmbient();
        View rootView = this.getWindow().getDecorView();
        // Restores the background saved on entering ambient.
        rootView.setBackground(this.originalBackground);
        MediaContentsController mediaController = this.mediaController;
        MediaUi contents = mediaController.mediaUi;
        contents.clockView.exitAmbientMode();
        MediaContentsUi contentsUi = contents.mediaContentsUi;
        if (contentsUi != null) contentsUi.onExitAmbient();
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        MediaContentsController mediaController = this.mediaController;
        // Non-rotary events, and rotary ones that stay below the thresholds, go to the superclass.
        if (RotaryInputReader.isRotaryScrollEvent(event)) {
            long eventTs = event.getEventTime();
            long lastEventTs = mediaController.lastScrollEventTimestamp;
            float diff = mediaController.rotaryInputReader.getScrollDistance(event);
            // Accumulate rotary input that arrives in quick succession.
            if (eventTs - lastEventTs <= 120L) {
                mediaController.accumulatedScrollDistance += diff;
            } else {
                mediaController.accumulatedScrollDistance = diff;
            }
            mediaController.lastScrollEventTimestamp = event.getEventTime();
            // A volume change needs at least 48 units of accumulated scroll and 300 ms since the
            // last change. lastVolumeChangeTime starts at 0, so the first large enough scroll is
            // not held back. For example, three steps of 20 within 120 ms reach 60, raise the
            // volume and reset the sum to 0.
            if (Math.abs(mediaController.accumulatedScrollDistance) >= 48.0F
                && event.getEventTime() - this.lastVolumeChangeTime >= 300L) {
                if (mediaController.accumulatedScrollDistance > 0.0F) {
                    mediaController.mediaInteractionCallback.onClickVolumeUp();
                } else {
                    mediaController.mediaInteractionCallback.onClickVolumeDown();
                }
                ((Shim) this.metricsLoggerProvider.get()).logEvent(WearEvent.MEDIA_CONTROL_RSB_INTERACTION);
                mediaController.accumulatedScrollDistance = 0.0F;
                this.lastVolumeChangeTime = event.getEventTime();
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
        // Keys with no mapping keep NONE and go to the superclass untouched.
        StemButtonToActionMapper.ButtonActions keyAction = StemButtonToActionMapper.ButtonActions.NONE;
        StemButtonToActionMapper.ButtonActions lookedUpKeyAction =
                mediaController.stemButtonToActionMapper.keyCodeToActionMap.get(keyCode);
        if (lookedUpKeyAction != null) {
            keyAction = lookedUpKeyAction;
        }
        // If the button's action reports failure, the key falls through to the superclass.
        MediaInteractionCallback callback = mediaController.mediaInteractionCallback;
        switch (keyAction) {
            case PLAY_PAUSE:
                // A hardware interaction is logged only when the callback reports that it handled
                // the press.
                if (callback.onTogglePlayPause()) {
                    ((Shim) this.metricsLoggerProvider.get()).logEvent(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
                break;
            case UPPER_RIGHT:
                // Next, a custom action or a rating, as the button on screen shows.
                if (callback.onClickUpperRight()) {
                    ((Shim) this.metricsLoggerProvider.get()).logEvent(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
                break;
            case UPPER_LEFT:
                // Previous, a custom action or a rating, as the button on screen shows.
                if (callback.onClickUpperLeft()) {
                    ((Shim) this.metricsLoggerProvider.get()).logEvent(WearEvent.MEDIA_CONTROL_HARDWARE_INTERACTION);
                    return true;
                }
                break;
            default:
                break;
        }
        if (!super.onKeyUp(keyCode, event)) {
            return false;
        }
        return true;
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        // A reused activity logs its source again here; getIntent still returns the old intent,
        // because setIntent is not called.
        super.onNewIntent(intent);
        logLaunchSource(intent);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_PAUSE);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_RESUME);
        MediaContentsController mediaController = this.mediaController;
        // Brings the view up to the manager's current top item each time the activity resumes.
        mediaController.loadTopRankedMediaItem(mediaController.mediaControlManager.getTopRankedMediaData());

        PlaybackNotifier autoLaunchHelper = this.autoLaunchHelper;
        if (autoLaunchHelper != null) {
            // The session start is stamped only once, on the first resume with the screen
            // interactive; onDestroy measures the session from it.
            if (autoLaunchHelper.lastUpdateTime == 0 && autoLaunchHelper.powerManager.isInteractive()) {
                autoLaunchHelper.lastUpdateTime = ((ElapsedTimes) autoLaunchHelper.channelProvider.get()).getCreatedAt();
            }
        }
    }

    @Override
    protected final void onStart() {
        super.onStart();
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_START);
        MediaContentsController mediaController = this.mediaController;
        // Added on every start and removed in onStop, so the controller gets top item changes only
        // while the activity is visible.
        mediaController.mediaControlManager.addTopItemChangedCallback(mediaController.topItemChangedCallback);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        this.activityEventLogger.add(StreamTimelineEventType.MEDIA_ACTIVITY_STOP);
        MediaContentsController mediaController = this.mediaController;
        ThreadUtils.checkOnMainThread();
        // Mirrors onStart; onDestroy removes the other two callbacks.
        mediaController.mediaControlManager.topItemChangedCallbacks.remove(mediaController.topItemChangedCallback);
    }
}
