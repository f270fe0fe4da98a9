/*
 * Bridges Apple Media Service events to a media-control data item and sends play, pause, skip and
 * volume commands back. Entity updates change one shared BridgedMediaDataBuilder, snapshot it and
 * pass the snapshot to writeMediaControlDataItem, which debounces writes on a Handler.
 * WriteDataItemRunnable performs the write, and WriteResultSubscriber schedules retries when a
 * write fails. Outgoing commands go through sendRemoteCommand, which allows one in flight at a
 * time; RemoteCommandResultCallback lowers the counter when the result arrives. Each update is
 * also recorded on the StreamTimeline.
 */
package com.google.android.clockwork.wcs.ios;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wcs.media.MediaControlListener;
import com.google.android.clockwork.wcs.media.MediaControlReceiver;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.AmsApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Listens for Apple Media Service (AMS) events and publishes the media state as a data item. */
public final class AmsMediaListener implements AmsApi.AmsListener, MediaControlListener {
  /**
   * Base unit for write retries: the Nth consecutive failure waits N times this, jittered, and
   * capped by STARTUP_FAILURE_MAX_RETRY_DELAY_MS.
   */
  public static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS = TimeUnit.SECONDS.toMillis(1);
  public static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

  private static final String TAG = "AmsMediaListener";

  private final MediaControlReceiver mediaControlReceiver;

  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that
   * constructs this listener.
   */
  final Handler handler = new Handler();

  /**
   * Pending write and retry runnables. Every new write cancels and clears them, so only the latest
   * snapshot is written.
   */
  final List<Runnable> queuedRunnables = new ArrayList<>();

  /**
   * Accumulates state across updates. Each build() copies the current fields into a
   * BridgedMediaData, so later changes do not alter queued snapshots.
   */
  private final BridgedMediaDataBuilder mediaBuilder = new BridgedMediaDataBuilder();

  public final StreamTimeline timeline;
  public final DataApiWriter dataApiWriter;

  /**
   * Counts consecutive failed writes; WriteResultSubscriber increments it on each failure and
   * resets it to 0 on success. Example: a third failure in a row gives 3 × 1000 ms, jittered to
   * 1500–4500 ms, below the 10000 ms cap.
   */
  public int writeFailureCount;

  /**
   * Incremented before each command is sent and decremented in
   * RemoteCommandResultCallback.onResult; any value above 0 blocks new commands.
   */
  public final AtomicInteger numberOfOutstandingRequests = new AtomicInteger();

  public AmsMediaListener(MediaControlReceiver mediaControlReceiver,
                          StreamTimeline timeline,
                          DataApiWriter dataApiWriter) {
    this.mediaControlReceiver = mediaControlReceiver;
    this.timeline = timeline;
    this.dataApiWriter = dataApiWriter;
  }

  /** Maps the volume command to its AMS remote command ID. */
  @Override
  public void onAdjustVolume(int volumeCommand) {
    // Volume commands 1 and 3 map to different AMS command IDs; any other value is only logged.
    switch(volumeCommand) {
      case 1:
        sendRemoteCommand((byte) 6);
        break;
      case 3:
        sendRemoteCommand((byte) 5);
        break;
      default:
        LogUtil.logW(TAG, "Ignoring invalid volume change command");
    }
  }

  @Override
  public void onEntityUpdate$ar$class_merging(AmsEntityUpdateParcelable entityUpdate) {
    switch(entityUpdate.entityId) {
      case 0:
        switch(entityUpdate.attributeId) {
          case 0:
            // We clear some fields so we can rebuild them based on the notifications from the
            // new player.
            if (!Objects.equals(entityUpdate.value, mediaBuilder.applicationLabel)) {
              mediaBuilder.title = null;
              mediaBuilder.album = null;
              mediaBuilder.artist = null;
              mediaBuilder.playing = false;
              mediaBuilder.applicationLabel = entityUpdate.value;
              writeMediaControlDataItem(mediaBuilder.build());
            }
            timeline.add(StreamTimelineEventType.MEDIA_AMS_PACKAGE_UPDATE, entityUpdate.value);
            return;
          case 1:
            {
              // The value is comma-separated, and only the first field is read. Example: a value
              // starting with "1," parses to 1, is logged as "playing" and sets playing to true. A
              // first field that is not a number returns after a warning, with no timeline entry.
              List<String> parts = Splitter.on(',').splitToList(entityUpdate.value);
              if (parts.size() == 0) {
                String message = String.valueOf(entityUpdate);
                LogUtil.logW(TAG, new StringBuilder(35 + String.valueOf(message).length())
                    .append("Got invalid playback state update: ").append(message)
                    .toString());
                return;
              }
              int playbackState;
              try {
                playbackState = Integer.parseInt(parts.get(0));
              } catch (NumberFormatException e) {
                LogUtil.logW(TAG, e, "Error parsing playback state");
                return;
              }
              String stateName;
              switch (playbackState) {
                case 0:
                  stateName = "paused";
                  break;
                case 1:
                  stateName = "playing";
                  break;
                case 2:
                  stateName = "rewinding";
                  break;
                case 3:
                  stateName = "fast forwarding";
                  break;
                default:
                  stateName = new StringBuilder(26).append("invalid state: ").append(playbackState)
                      .toString();
                  break;
              }
              timeline.add(StreamTimelineEventType.MEDIA_AMS_PLAYBACK_STATE_UPDATE, stateName);
              // Only paused and playing change the playing flag.
              if (playbackState > 1) {
                return;
              }
              // Reached for 0, 1 and any negative value. Anything other than 1 sets playing to
              // false.
              mediaBuilder.playing = playbackState == 1;
              writeMediaControlDataItem(mediaBuilder.build());
              return;
            }
          case 2:
            float volume;
            try {
              // An unparsable volume becomes -1, the same value the builder starts with, and is
              // still recorded and written.
              volume = Float.parseFloat(entityUpdate.value);
            } catch (NumberFormatException e) {
              LogUtil.logW(TAG, e, "Error parsing volume");
              volume = -1;
            }
            timeline.add(StreamTimelineEventType.MEDIA_AMS_VOLUME_UPDATE, Float.toString(volume));
            mediaBuilder.volume = volume;
            writeMediaControlDataItem(mediaBuilder.build());
            return;
          default:
            String message = String.valueOf(entityUpdate);
            LogUtil.logW(TAG, new StringBuilder(37 + String.valueOf(message).length())
                .append("Received unrecognized entity update: ").append(message)
                .toString());
            return;
        }
      // Entity 2 carries track info: attribute 0 is the artist, 1 the album and 2 the title. Each
      // update replaces only that field and triggers a write.
      case 2:
        String info = entityUpdate.value;
        switch (entityUpdate.attributeId) {
          case 0:
            mediaBuilder.artist = info;
            timeline.add(StreamTimelineEventType.MEDIA_AMS_TRACK_UPDATE, "artist");
            writeMediaControlDataItem(mediaBuilder.build());
            return;
          case 1:
            mediaBuilder.album = info;
            timeline.add(StreamTimelineEventType.MEDIA_AMS_TRACK_UPDATE, "album");
            writeMediaControlDataItem(mediaBuilder.build());
            return;
          case 2:
            mediaBuilder.title = info;
            timeline.add(StreamTimelineEventType.MEDIA_AMS_TRACK_UPDATE, "song");
            writeMediaControlDataItem(mediaBuilder.build());
            return;
          default:
            String message = String.valueOf(entityUpdate);
            LogUtil.logW(TAG, new StringBuilder(26 + String.valueOf(message).length())
                .append("Got unknown track update: ").append(message)
                .toString());
            return;
        }
      default:
        String message = String.valueOf(entityUpdate);
        LogUtil.logW(TAG, new StringBuilder(37 + String.valueOf(message).length())
                .append("Received unrecognized entity update: ").append(message)
                .toString());
    }
  }

  @Override
  public void onCustomAction(String action, Bundle extras) {
    // Always throws, so callers must not route custom actions to this listener.
    throw new UnsupportedOperationException("onCustomAction is not supported on AMS");
  }

  @Override
  public void onPause() {
    // The local play state is updated before the command is attempted, so it changes even when
    // sendRemoteCommand discards the command.
    mediaControlReceiver.updatePlayState(false);
    sendRemoteCommand((byte) 1);
  }

  @Override
  public void onPlay() {
    mediaControlReceiver.updatePlayState(true);
    sendRemoteCommand((byte) 0);
  }

  @Override
  public void onSkipToNext() {
    sendRemoteCommand((byte) 3);
  }

  @Override
  public void onSkipToPrevious() {
    sendRemoteCommand((byte) 4);
  }

  /**
   * Sends a remote command to AMS, unless another command is still outstanding.
   *
   * @param commandId the AMS remote command ID
   */
  private void sendRemoteCommand(byte commandId) {
    // Only one command may be in flight. A command issued meanwhile is logged at debug level and
    // discarded, not queued.
    if (numberOfOutstandingRequests.get() > 0) {
      LogUtil.logD(TAG, "Ignoring %s since there are %d outstanding requests",
          commandId, numberOfOutstandingRequests.get());
      return;
    }
    numberOfOutstandingRequests.getAndIncrement();
    WearableHost.getSharedClient();
    GoogleApiClient client = WearableHost.getSharedClient();
    // The callback decrements numberOfOutstandingRequests when the result arrives and logs a
    // warning if the command failed.
    WearableHost.setCallback(Wearable.AmsApi.sendRemoteCommand(client, commandId),
        new RemoteCommandResultCallback(this, commandId));
  }

  /**
   * Writes a new item to the data API with information about this media
   *
   * @param data the data to write
   */
  public void writeMediaControlDataItem(BridgedMediaData data) {
    // removeCallbacks on a runnable that has already run has no effect, so finished runnables left
    // in the list cost only this loop.
    for (Runnable runnable : queuedRunnables) {
      handler.removeCallbacks(runnable);
    }

    queuedRunnables.clear();

    // By delaying the write here, we coalesce many writes into one if they happen in rapid
    // succession.
    Runnable runnable = new WriteDataItemRunnable(this, data);
    // Example: three updates arriving 10 ms apart each cancel the previous runnable, so only the
    // third snapshot is written, about 50 ms after it arrives.
    handler.postDelayed(runnable, 50);
    queuedRunnables.add(runnable);
  }
}
