/*
 * Writes one BridgedMediaData snapshot as an urgent data item at the media-control path, after
 * logging the snapshot on the listener's timeline. The write goes through the listener's
 * DataApiWriter for the local node. Its outcome is handled by WriteResultSubscriber, which may
 * post a retry back to the listener.
 */
package com.google.android.clockwork.wcs.ios;

import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.HashMap;
import java.util.Map;

final class WriteDataItemRunnable implements Runnable {
  /**
   * Data that we'll write to a data item when we eventually run.
   */
  private final BridgedMediaData data;

  /**
   * Reference to parent class so we can modify its state in the event of failures.
   */
  private final AmsMediaListener listener;

  WriteDataItemRunnable(AmsMediaListener listener, BridgedMediaData data) {
    this.listener = listener;
    this.data = data;
  }

  @Override
  public void run() {
    listener.timeline.add(StreamTimelineEventType.MEDIA_AMS_WRITE_ITEM, data.toString());

    PutDataMapRequest request = PutDataMapRequest.create(Constants.PATH_MEDIA_CONTROL);
    request.setUrgent();
    // Null artist, album or title values are passed as they are. Volume stays -1 when no valid
    // volume has been received.
    request.getDataMap().putString("mediacontrols.artist", data.artist);
    request.getDataMap().putString("mediacontrols.album", data.album);
    request.getDataMap().putString("mediacontrols.title", data.title);
    request.getDataMap().putInt("mediacontrols.transport_flags", 129);
    request.getDataMap().putBoolean("mediacontrols.playing", data.playing);
    request.getDataMap().putFloat("mediacontrols.volume", data.volume);
    // The application label fills both the package name key and the application label key.
    request.getDataMap().putString("mediacontrols.package_name", data.applicationLabel);
    request.getDataMap().putString("mediacontrols.application_label", data.applicationLabel);

    PutDataRequest dataRequest = request.asPutDataRequest();
    // Copies each asset's bytes into a plain map keyed by asset name, the form that
    // putDataItemForLocalNodeAsync takes.
    Map<String, byte[]> assets = new HashMap<>();
    for (Map.Entry<String, Asset> assetEntry : dataRequest.getAssets().entrySet()) {
      assets.put(assetEntry.getKey(), assetEntry.getValue().getData());
    }

    listener.dataApiWriter.putDataItemForLocalNodeAsync(dataRequest.getUri().getPath(),
        dataRequest.getData(), assets).subscribe(new WriteResultSubscriber(listener, data));
  }
}
