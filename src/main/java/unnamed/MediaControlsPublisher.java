/*
 * Bridges AMS traffic and the watch's media controls. AMS entity updates are parsed into a shared
 * mutable MediaStateBuilder, and user actions become single-byte remote commands sent over the
 * shared Wearable client. Each accepted update snapshots the builder and hands it to
 * scheduleUpdate, which debounces on the main looper so only the latest state posted within 50 ms
 * runs. Remote commands are gated by outstandingRequests, which RemoteCommandCallback decrements.
 * PutDataRetryCallback bumps and resets retryAttempts and reschedules through scheduleUpdate. Most
 * paths also record a metric through tileWrapper.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Splitter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.host.WearableHost;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaControlsPublisher implements AmsListener, MediaActionListener2 {
    /**
     * Backoff bounds read by PutDataRetryCallback: 1000 ms per failed attempt, capped at 10000 ms,
     * both set in the static block.
     */
    public static final long BASE_RETRY_MILLIS;
    public static final long MAX_RETRY_MILLIS;
    public final ListenableDataApiWriter dataItemService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final StreamTimelineLogger logger;
    /**
     * Number of remote commands sent but not yet answered; sendCommand refuses new commands while
     * it is above zero, and RemoteCommandCallback decrements it.
     */
    public final AtomicInteger outstandingRequests = new AtomicInteger();
    /**
     * Runnables posted by scheduleUpdate that may still be waiting, kept so the next call can
     * cancel them.
     */
    private final List pendingTasks = new ArrayList();
    private final MediaReceiver receiver;
    /**
     * Consecutive publish failures, incremented and reset to zero by PutDataRetryCallback.
     */
    public int retryAttempts;
    /**
     * Holds the latest known player and track fields across updates; each entity update mutates it
     * and publishes a snapshot built from it.
     */
    private final MediaStateBuilder stateBuilder = new MediaStateBuilder();
    private final TileWrapper tileWrapper;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        BASE_RETRY_MILLIS = timeUnit.toMillis(1);
        MAX_RETRY_MILLIS = timeUnit.toMillis(10);
    }

    public MediaControlsPublisher(MediaReceiver mediaReceiver, StreamTimelineLogger streamTimelineLogger, ListenableDataApiWriter dataItemService, TileWrapper tileWrapper) {
        this.receiver = mediaReceiver;
        this.logger = streamTimelineLogger;
        this.dataItemService = dataItemService;
        this.tileWrapper = tileWrapper;
    }

    private final void sendCommand(byte b) {
        // Only one command may be in flight: two quick taps on play send the first and drop the
        // second until the first result arrives.
        if (this.outstandingRequests.get() > 0) {
            LogUtil.debugLoggableFormat("AmsMediaListener", "Ignoring %s since there are %d outstanding requests", Byte.valueOf(b), Integer.valueOf(this.outstandingRequests.get()));
            return;
        }
        // Incremented before sending so that the callback's decrement balances it, whether the
        // command succeeds or not.
        this.outstandingRequests.getAndIncrement();
        WearableHost.getSharedClient();
        GoogleApiClient apiClient = WearableHost.getSharedClient();
        // The result goes to RemoteCommandCallback, which keeps the command byte for logging.
        WearableHost.setCallback(Wearable.AmsApi.sendRemoteCommand(apiClient, b), new RemoteCommandCallback(this, b));
    }

    @Override
    public final void onSeekTo(int i) {
        // The argument is read as a volume direction: 1 sends command 6 (lower), 3 falls through
        // to command 5 (raise), and any other value is logged and ignored.
        switch (i) {
            case 1:
                sendCommand((byte) 6);
                this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_LOWER_VOLUME_COMMAND);
                return;
            case 3:
                break;
            default:
                LogUtil.warn("AmsMediaListener", "Ignoring invalid volume change command");
                return;
        }
        sendCommand((byte) 5);
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_RAISE_VOLUME_COMMAND);
    }

    public final void scheduleUpdate(MediaControlsState mediaControlsState) {
        // Debounce: cancel every still-pending publish so that only the most recent state posted
        // within the 50 ms window runs.
        for (Runnable removeCallbacks : (List<Runnable>) this.pendingTasks) {
            this.handler.removeCallbacks(removeCallbacks);
        }
        this.pendingTasks.clear();
        TaskRunnable4 r1 = new TaskRunnable4(this, mediaControlsState, 13);
        // Posted to the main looper, so it runs on the main thread 50 ms later unless a newer
        // update cancels it first.
        this.handler.postDelayed(r1, 50);
        this.pendingTasks.add(r1);
    }

    @Override
    public final void onAmsEntityUpdate(AmsEntityUpdateParcelable amsEntityUpdateParcelable) {
        byte entityId = amsEntityUpdateParcelable.entityId;
        // Player entity, playback info attribute: "state,speed,elapsed"
        if (entityId == 0 && amsEntityUpdateParcelable.attributeId == 1) {
            String value = amsEntityUpdateParcelable.value;
            // The value is comma separated; for example "1,1.0,12.5" splits into state 1, speed
            // 1.0 and elapsed 12.5 s.
            List parts = Splitter.on(',').splitToList(value);
            this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_PLAYBACK_INFO_UPDATE);
            // Fewer than three fields is counted as incomplete, but the fields that are present
            // are still applied.
            if (parts.size() < 3) {
                this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_INCOMPLETE_PLAYBACK_INFO_UPDATE);
            }
            if (parts.isEmpty()) {
                LogUtil.warn("AmsMediaListener", "Got invalid playback state update: ".concat(String.valueOf(String.valueOf(amsEntityUpdateParcelable))));
                return;
            }
            String stateValue = (String) parts.get(0);
            Integer playbackState = null;
            // An unparseable state leaves playbackState null, so the playing flag is untouched and
            // processing goes on with speed and elapsed.
            try {
                playbackState = Integer.parseInt(stateValue);
            } catch (NumberFormatException e) {
                LogUtil.warnWithThrowable("AmsMediaListener", e, "Error parsing playback state");
            }
            if (playbackState != null) {
                String stateDescription;
                switch (playbackState) {
                    case 0:
                        stateDescription = "paused";
                        break;
                    case 1:
                        stateDescription = "playing";
                        break;
                    case 2:
                        stateDescription = "rewinding";
                        break;
                    case 3:
                        stateDescription = "fast forwarding";
                        break;
                    default:
                        stateDescription = TimerEvent.appendInt(playbackState, "invalid state: ");
                        break;
                }
                this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_PLAYBACK_STATE_UPDATE, stateDescription);
                // Only paused (0) and playing (1) change the flag; rewinding and fast forwarding
                // keep the earlier value, while negative codes, which get the invalid-state label,
                // also set playing to false.
                if (playbackState <= 1) {
                    this.stateBuilder.playing = playbackState == 1;
                }
            }
            // Speed and elapsed are applied only once a track duration is known; before any
            // duration update, or after one that failed to parse, they are ignored.
            if (hasDuration(this.stateBuilder.build())) {
                if (parts.size() > 1) {
                    String speedValue = (String) parts.get(1);
                    Float speed = null;
                    try {
                        speed = Float.parseFloat(speedValue);
                    } catch (NumberFormatException e) {
                        LogUtil.warnWithThrowable("AmsMediaListener", e, "Error parsing playback speed");
                    }
                    // A speed that fails to parse keeps the previous speed, which defaults to 1.0.
                    if (speed != null) {
                        this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_PLAYBACK_SPEED_UPDATE, speedValue);
                        this.stateBuilder.speed = speed;
                    }
                }
                if (parts.size() > 2) {
                    String elapsedValue = (String) parts.get(2);
                    Duration elapsed;
                    try {
                        // Seconds become milliseconds via float: "12.5" gives 12500 ms, and the
                        // long cast truncates anything below a millisecond.
                        elapsed = Duration.ofMillis((long) (Float.parseFloat(elapsedValue) * 1000.0f));
                    } catch (NumberFormatException e) {
                        LogUtil.warnWithThrowable("AmsMediaListener", e, "Error parsing playback elapsed time");
                        // With a bad elapsed value, the state and speed already applied are still
                        // published before returning.
                        scheduleUpdate(this.stateBuilder.build());
                        return;
                    }
                    this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_PLAYBACK_ELAPSED_TIME_UPDATE, elapsedValue);
                    MediaStateBuilder builder = this.stateBuilder;
                    builder.elapsed = elapsed;
                    // Records when this elapsed value was received, tying the position to that
                    // instant.
                    builder.timestamp = Instant.now();
                }
            }
            scheduleUpdate(this.stateBuilder.build());
            return;
        }
        // Track entity
        if (entityId == 2) {
            String value = amsEntityUpdateParcelable.value;
            String detail;
            switch (amsEntityUpdateParcelable.attributeId) {
                case 0:
                    this.stateBuilder.artist = value;
                    this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_ARTIST_UPDATE);
                    detail = "artist";
                    break;
                case 1:
                    this.stateBuilder.album = value;
                    this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_ALBUM_UPDATE);
                    detail = "album";
                    break;
                case 2:
                    this.stateBuilder.song = value;
                    this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_TITLE_UPDATE);
                    detail = "song";
                    break;
                case 3:
                    Duration duration = null;
                    try {
                        // On a parse failure duration becomes null, clearing any earlier value,
                        // which also turns off speed and elapsed handling in later playback
                        // updates.
                        duration = Duration.ofMillis((long) (Float.parseFloat(value) * 1000.0f));
                    } catch (NumberFormatException e) {
                        LogUtil.warnWithThrowable("AmsMediaListener", e, "Error parsing duration");
                        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_DURATION_PARSING_FAIL);
                    }
                    this.stateBuilder.duration = duration;
                    this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_DURATION_UPDATE);
                    detail = "duration";
                    break;
                default:
                    LogUtil.warn("AmsMediaListener", "Got unknown track update: ".concat(String.valueOf(String.valueOf(amsEntityUpdateParcelable))));
                    this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_UNKNOWN_UPDATE);
                    // Unknown track attributes are neither logged to the timeline nor published.
                    return;
            }
            this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_TRACK_UPDATE, detail);
            scheduleUpdate(this.stateBuilder.build());
            return;
        }
        // Player entity, volume attribute
        if (entityId == 0 && amsEntityUpdateParcelable.attributeId == 2) {
            float volume;
            try {
                volume = Float.parseFloat(amsEntityUpdateParcelable.value);
            } catch (NumberFormatException e) {
                LogUtil.warnWithThrowable("AmsMediaListener", e, "Error parsing volume");
                this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_VOLUME_PARSING_FAIL);
                // -1 is the builder's default, so an unparseable volume is published as the
                // unknown value rather than keeping the previous one.
                volume = -1.0f;
            }
            this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_VOLUME_UPDATE, Float.toString(volume));
            MediaStateBuilder builder = this.stateBuilder;
            builder.volume = volume;
            scheduleUpdate(builder.build());
            this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_VOLUME_UPDATE);
            return;
        }
        // Reached only by entity 0 with attributes other than 1 and 2, or by entities other than 0
        // and 2.
        if (entityId != 0) {
            LogUtil.warn("AmsMediaListener", "Received unrecognized entity update: ".concat(String.valueOf(String.valueOf(amsEntityUpdateParcelable))));
            return;
        }
        // Player entity, application name attribute
        if (amsEntityUpdateParcelable.attributeId == 0) {
            String applicationName = amsEntityUpdateParcelable.value;
            this.logger.logEventWithDetail(TimelineEvent.MEDIA_AMS_PACKAGE_UPDATE, applicationName);
            // A different app name means a new player: song, album, artist and playing are
            // cleared, while duration, elapsed, speed and volume are kept. Publishing happens only
            // on a change; the metric is recorded either way.
            if (!Objects.equals(applicationName, this.stateBuilder.applicationName)) {
                MediaStateBuilder builder = this.stateBuilder;
                builder.song = null;
                builder.album = null;
                builder.artist = null;
                builder.playing = false;
                builder.applicationName = amsEntityUpdateParcelable.value;
                scheduleUpdate(builder.build());
            }
            this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_APP_NAME_UPDATE);
            return;
        }
        LogUtil.warn("AmsMediaListener", "Received unrecognized entity update: ".concat(String.valueOf(String.valueOf(amsEntityUpdateParcelable))));
    }

    public static final boolean hasDuration(MediaControlsState mediaControlsState) {
        // Takes a snapshot rather than the builder, so onAmsEntityUpdate builds one just for this
        // check.
        return mediaControlsState.duration != null;
    }

    @Override
    public final void onCustomAction(String str, Bundle bundle) {
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_RECEIVED_ON_CUSTOM_ACTION_CALLBACK);
        // The metric is recorded before the throw, so the attempt is counted even though it fails.
        throw new UnsupportedOperationException("onCustomAction is not supported on AMS");
    }

    @Override
    public final void onPause() {
        // The local playing flag is set before sending, so it changes even if sendCommand drops
        // the command because another is outstanding.
        this.receiver.setPlaying(false);
        sendCommand((byte) 1);
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_SEND_PAUSE_COMMAND);
    }

    @Override
    public final void onPlay() {
        this.receiver.setPlaying(true);
        sendCommand((byte) 0);
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_SEND_PLAY_COMMAND);
    }

    @Override
    public final void onSkipPrevious() {
        sendCommand((byte) 4);
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_SEND_SKIP_TO_PREVIOUS_COMMAND);
    }

    @Override
    public final void onStop() {
        // Sends command 3 and records it under the skip-to-next metric.
        sendCommand((byte) 3);
        this.tileWrapper.addItem(IosAmsMetric.WEAR_IOS_AMS_SEND_SKIP_TO_NEXT_COMMAND);
    }
}
