/*
 * Bridges iOS media state reported over AMS into a media-control DataItem, and sends wearable
 * playback commands back to iOS. onEntityUpdate parses each AMS update, logs it to the stream
 * timeline, folds it into one shared BridgedMediaData.Builder and hands a built snapshot to
 * writeMediaControlDataItem. That method debounces writes on a Handler: each call cancels any
 * pending write or retry, then posts a fresh write, and a failed write schedules a jittered,
 * capped retry of the same snapshot. The MediaControlListener callbacks map to fixed remote
 * command bytes sent through the shared wearable client.
 */
package com.google.android.clockwork.home.ios;

import android.media.Rating;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.media.MediaControlListener;
import com.google.android.clockwork.home.media.MediaControlReceiver;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AmsApi.AmsListener;
import com.google.android.gms.wearable.AmsEntityUpdate;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Listens to updates from AMS (Apple Media Service) about the playback state
 * or metadata from music currently playing on iOS. This state is written to
 * a DataItem for media controls. This class also implements media playback
 * controls from the wearable and uses AMS to send commands to iOS.
 */
public final class AmsMediaListener implements MediaControlListener, AmsListener {
  private static final String TAG = "AmsMediaListener";

  private final MediaControlReceiver mediaControlReceiver;
  public final StreamTimeline timeline;
  public final DataApiWriter dataApiWriter;
  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that
   * constructs this listener; every write and retry runs there.
   */
  private final Handler handler = new Handler();
  /**
   * Holds the runnables still posted to handler, both pending writes and pending retries, so the
   * next write can remove them before posting its own.
   */
  private final List queuedRunnables = new ArrayList();
  /**
   * Accumulates state across AMS updates; build() copies the fields, so later updates to the
   * builder don't alter a write that is already queued.
   */
  private final BridgedMediaData.Builder mediaBuilder = new BridgedMediaData.Builder();
  /**
   * Counts consecutive failed writes across all snapshots; it sets the retry delay and drops to
   * zero on the first successful write.
   */
  public int writeFailureCount;
  public static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS =
          TimeUnit.SECONDS.toMillis(1);
  public static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS =
      TimeUnit.SECONDS.toMillis(10);

  public AmsMediaListener(MediaControlReceiver mediaControlReceiver, StreamTimeline timeline,
      DataApiWriter dataApiWriter) {
    this.mediaControlReceiver = mediaControlReceiver;
    this.timeline = timeline;
    this.dataApiWriter = dataApiWriter;
  }

  @Override
  public void onEntityUpdate(AmsEntityUpdate entityUpdate) {
    // Entity 0 attribute 1 carries a comma-separated value whose first field is parsed as the
    // playback state; later fields are not read.
    if (entityUpdate.getEntityId() == 0 && entityUpdate.getAttributeId() == 1) {
      Splitter splitter = Splitter.on(',');
      String stateAndTimeString = entityUpdate.getValue();
      List stateAndTime = splitter.splitToList(stateAndTimeString);
      if (stateAndTime.size() == 0) {
        String valueOf = String.valueOf(entityUpdate);
        Log.w(TAG, new StringBuilder(valueOf.length() + 35).append("Got invalid playback state update: ").append(valueOf).toString());
        return;
      }
      int state;
      // An empty or non-numeric first field throws here, and the update is dropped without
      // touching the builder or writing.
      try {
        state = Integer.parseInt((String) stateAndTime.get(0));
      } catch (NumberFormatException e) {
        Log.w(TAG, "Error parsing playback state", e);

        return;
      }
      StreamTimeline streamTimeline = timeline;
      StreamTimelineEventType streamTimelineEventType = StreamTimelineEventType.MEDIA_AMS_PLAYBACK_STATE_UPDATE;
      String strState;
      // Labels are for the timeline only; values outside 0 to 3 are still logged, with their
      // number.
      switch (state) {
        case 0:
          strState = "paused";
          break;
        case 1:
          strState = "playing";
          break;
        case 2:
          strState = "rewinding";
          break;
        case 3:
          strState = "fast forwarding";
          break;
        default:
          strState = String.format(Locale.US, "invalid state: %d", state);
          break;
      }
      streamTimeline.add(streamTimelineEventType, strState);
      // Play or pause.
      if (state <= 1) {
        // Only state 1 counts as playing; rewinding and fast forwarding are logged above but cause
        // no write.
        BridgedMediaData.Builder builder = mediaBuilder;
        boolean playing;
        if (state == 1) {
          playing = true;
        } else {
          playing = false;
        }
        builder.playing = playing;
        writeMediaControlDataItem(mediaBuilder.build());
      }
    } else if(entityUpdate.getEntityId() == 2) {
      // Entity 2 updates one track field per update (attribute 0 artist, 1 album, 2 title), and
      // the other fields keep their earlier values.
      String attributeValue = entityUpdate.getValue();
      String strAttribute;

      switch (entityUpdate.getAttributeId()) {
        case 0:
          mediaBuilder.artist = attributeValue;
          strAttribute = "artist";
          break;
        case 1:
          mediaBuilder.album = attributeValue;
          strAttribute = "album";
          break;
        case 2:
          mediaBuilder.title = attributeValue;
          strAttribute = "song";
          break;
        default:
          String valueOf = String.valueOf(entityUpdate);
          Log.w(TAG, new StringBuilder(valueOf.length() + 26).append("Got unknown track update: ").append(valueOf).toString());
          return;
      }
      timeline.add(StreamTimelineEventType.MEDIA_AMS_TRACK_UPDATE, strAttribute);
      writeMediaControlDataItem(mediaBuilder.build());
    } else if (entityUpdate.getEntityId() == 0 && entityUpdate.getAttributeId() == 2) {
      float volume;
      try {
        // An unparsable volume is stored as -1, the value a fresh builder starts with, and is
        // still written.
        volume = Float.parseFloat(entityUpdate.getValue());
      } catch (NumberFormatException e) {
        Log.w(TAG, "Error parsing volume", e);
        volume = -1f;
      }
      timeline.add(StreamTimelineEventType.MEDIA_AMS_VOLUME_UPDATE, Float.toString(volume));
      mediaBuilder.volume = volume;
      writeMediaControlDataItem(mediaBuilder.build());
    } else if (entityUpdate.getEntityId() == 0 && entityUpdate.getAttributeId() == 0) {
      // The label is logged on every update, but the builder is reset and written only when the
      // label changes; volume survives the reset.
      String applicationLabel = entityUpdate.getValue();
      timeline.add(StreamTimelineEventType.MEDIA_AMS_PACKAGE_UPDATE,
          applicationLabel);
      // Objects.equals treats the initial null label as different from any non-null label, so the
      // first label update always resets and writes.
      if (!Objects.equals(applicationLabel, this.mediaBuilder.applicationLabel)) {
        this.mediaBuilder.title = null;
        this.mediaBuilder.album = null;
        this.mediaBuilder.artist = null;
        this.mediaBuilder.playing = false;
        this.mediaBuilder.applicationLabel = entityUpdate.getValue();
        writeMediaControlDataItem(this.mediaBuilder.build());
      }
    } else {
      String valueOf2 = String.valueOf(entityUpdate);
      Log.w(TAG, new StringBuilder(valueOf2.length() + 37).append("Received unrecognized entity update: ").append(valueOf2).toString());
    }
  }

  @Override
  public void onPlay() {
    // The receiver gets the new play state at once; the DataItem changes only when AMS later
    // reports the state through onEntityUpdate.
    this.mediaControlReceiver.updatePlayState(true);
    sendRemoteCommand((byte) 0);
  }

  @Override
  public void onPause() {
    this.mediaControlReceiver.updatePlayState(false);
    sendRemoteCommand((byte) 1);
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
   * Rating, custom actions and queue skips throw UnsupportedOperationException, so callers must
   * not route them here.
   */
  @Override
  public void onSetRating(Rating rating) {
    throw new UnsupportedOperationException("onSetRating is not supported on AMS");
  }

  @Override
  public void onCustomAction(String action, Bundle extras) {
    throw new UnsupportedOperationException("onCustomAction is not supported on AMS");
  }

  @Override
  public void onAdjustVolume(MediaControlListener.VolumeDirection volumeDirection) {
    // The cases follow VolumeDirection's declaration order, so reordering that enum changes which
    // command byte is sent.
    switch (volumeDirection.ordinal()) {
      case 0:
        sendRemoteCommand((byte) 5);
        return;
      case 1:
        sendRemoteCommand((byte) 6);
        return;
      case 2:
        Log.w(TAG, "Ignoring invalid volume change command");
        return;
    }
  }

  @Override
  public void onSkipToQueueItem(long id) {
    throw new UnsupportedOperationException("onSkipToQueueItem is not supported on AMS");
  }

  /**
   * Removing every queued write and retry first means only the newest snapshot is posted, 50 ms
   * later, so a burst of updates yields one write.
   */
  void writeMediaControlDataItem(BridgedMediaData mediaData) {
    for (Runnable runnable : (List<Runnable>) queuedRunnables) {
      handler.removeCallbacks(runnable);
    }
    queuedRunnables.clear();
    Runnable writeEventRunnable =
        () -> {
          timeline.add(StreamTimelineEventType.MEDIA_AMS_WRITE_ITEM, mediaData.toString());

          // Update the media control data item.
          PutDataMapRequest request = PutDataMapRequest
              .create(Constants.PATH_MEDIA_CONTROL)
              .setUrgent();
          request.getDataMap().putString("mediacontrols.artist",
              mediaData.artist);
          request.getDataMap().putString("mediacontrols.album",
              mediaData.album);
          request.getDataMap().putString("mediacontrols.title",
              mediaData.title);
          request.getDataMap()
              .putInt("mediacontrols.transport_flags",
                  129);
          request.getDataMap()
              .putBoolean("mediacontrols.playing", mediaData.playing);
          request.getDataMap()
              .putFloat("mediacontrols.volume", mediaData.volume);
          // The AMS label fills both the package_name key and the application_label key; no
          // separate package name is tracked.
          request.getDataMap()
              .putString("mediacontrols.package_name", mediaData.applicationLabel);
          request.getDataMap()
              .putString("mediacontrols.application_label", mediaData.applicationLabel);
          PutDataRequest pdr = request.asPutDataRequest();
          // DataApiWriter takes raw bytes, so each Asset is unwrapped to its data under the same
          // key.
          Map assets = new HashMap();
          for (Map.Entry entry : pdr.getAssets().entrySet()) {
            assets.put((String) entry.getKey(), ((Asset) entry.getValue()).getData());
          }

          dataApiWriter.putDataItemForLocalNodeAsync(pdr.mUri.getPath(), pdr.getData(), assets)
              .subscribe(result -> {
            // The subscriber receives an Exception on failure and null on success.
            Exception exception = (Exception) result;
            if (exception != null) {
              writeFailureCount++;
              // The delay grows linearly with the failure count, is scaled by a random factor in
              // [0.5, 1.5) and is capped at 10 s. For example, the third failure gives 3000 ms,
              // which the factor turns into 1500 to 4500 ms; from the seventh failure onward the
              // cap can apply.
              long writeFailureDelayMs = (
                  (long)writeFailureCount *
                      STARTUP_FAILURE_LINEAR_FALLBACK_MS);
              long next = (
                  (long)(
                      (new Random().nextFloat() + 0.5f) * writeFailureDelayMs
                  ));
              long writeFailureCallbackDelayMs = (
                  Math.min(
                      next,
                      STARTUP_FAILURE_MAX_RETRY_DELAY_MS
                  )
              );
              timeline.add(StreamTimelineEventType.MEDIA_AMS_ERROR_PUTTING_ITEM,
                  String.format(
                      Locale.US,
                      "Error %s. Retry updateDataItem attempt %d. Trying again in %d ms",
                      exception, writeFailureCount, writeFailureCallbackDelayMs
                  ));

              // The retry re-enters writeMediaControlDataItem with the same snapshot, adding
              // another 50 ms. Because it is recorded in queuedRunnables, a newer update cancels
              // it.
              Runnable retryRunnable = () -> writeMediaControlDataItem(mediaData);
              handler.postDelayed(retryRunnable, writeFailureCallbackDelayMs);
              queuedRunnables.add(retryRunnable);
            } else {
              writeFailureCount = 0;
            }
          });
        };
    handler.postDelayed(writeEventRunnable, 50L);
    queuedRunnables.add(writeEventRunnable);
  }

  /**
   * A failed send is only logged and never retried.
   */
  private static void sendRemoteCommand(byte commandId) {
    GoogleApiClient client = WearableHost.getSharedClient();
    WearableHost.setCallback(Wearable.AmsApi.sendRemoteCommand(client, commandId),
        status -> {
            if (!((Status) status).isSuccess()) {
                Log.w(TAG, new StringBuilder(38).append("Unable to send remote command ID: ").append(commandId).toString());
          }
        });
  }
}
