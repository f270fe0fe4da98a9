package com.google.android.clockwork.home.media.browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.mediacontrols.browser.MediaBrowserMessageConstants;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.wearable.app.R;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Fetches media item icons from a remote node and runs at most one background worker at a time
 * over a queue of views.
 */
final class IconFetcher {
  public final DefaultIconFetcher.BitmapCache bitmapCache = new DefaultIconFetcher.BitmapCache();
  private final SecureRandom random = new SecureRandom();

  public final Deque<ImageView> queue = new ArrayDeque<>();
  public DefaultIconFetcher.BitmapWorkerTask workerTask;

  public IconFetcher() {}

  /**
   * Fetches the remote icon bitmap for the media item described by the query parameters of the
   * given uri (nodeId, packageName, mediaId, parentId and subscriptionKey).
   *
   * @return The remote icon Bitmap, or null if we couldn't fetch it.
   */
  final Bitmap loadBitmapForRemoteIconUri(Uri uri) {
    // Only URIs with the mediacontrols authority pass this check.
    Preconditions.checkArgument(
        uri.getAuthority().equals("com.google.android.clockwork.mediacontrols"));

    final String nodeId = uri.getQueryParameter("nodeId");
    final String packageName = uri.getQueryParameter("packageName");
    final String mediaId = uri.getQueryParameter("mediaId");
    final String parentId = uri.getQueryParameter("parentId");
    // Integer.parseInt throws NumberFormatException when subscriptionKey is missing or not a
    // number.
    final int subscriptionKey = Integer.parseInt(uri.getQueryParameter("subscriptionKey"));

    // A random id lets the listener pick this request's reply out of other image replies on the
    // same feature.
    final long requestId = random.nextLong();
    final BlockingQueue<byte[]> replyQueue = new LinkedBlockingQueue<>();

    // Puts the image bytes of the reply matching requestId into replyQueue.
    DefaultIconFetcher$$Lambda$0 listener = new DefaultIconFetcher$$Lambda$0(requestId, replyQueue);

    // The listener is registered before the request is sent, so an early reply is not lost. The
    // finally block removes it on every path.
    WearableHost.getInstance().addMessageListenerForFeature("media_browser", listener);
    try {
      DataMap dataMap = new DataMap();
      dataMap.putString("packageName", packageName);
      dataMap.putInt("subscriptionKey", subscriptionKey);
      dataMap.putString("parentId", parentId);
      dataMap.putString("mediaId", mediaId);
      dataMap.putLong("requestId", requestId);

      // Sending and waiting are each capped at 5000 ms, so this call can block its thread for
      // about 10 s.
      if (((MessageApi.SendMessageResult) WearableHost.await(
              Wearable.MessageApi.sendMessage(
                  WearableHost.getSharedClient(),
                  nodeId,
                  MediaBrowserMessageConstants.PATH_IMAGE_REQUEST,
                  dataMap.toByteArray()),
              5000L,
              TimeUnit.MILLISECONDS)).mStatus.isSuccess()) {
        byte[] bytes;
        try {
          bytes = replyQueue.poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
          return null;
        }
        if (bytes == null) {
          Log.w("DefaultIconFetcher", String.valueOf(mediaId).length() != 0 ?
              "Timed out waiting for reply for " + mediaId : new String("Timed out waiting for reply for "));
          return null;
        }
        int length = bytes.length;
        // An empty reply means no icon. BitmapFactory also returns null for bytes it cannot
        // decode.
        return length != 0 ?
            BitmapFactory.decodeByteArray(bytes, 0, length) : null;
      } else {
        Log.w("DefaultIconFetcher", String.valueOf(mediaId).length() != 0 ?
            "Message send failed for " + mediaId : new String("Message send failed for "));
        return null;
      }
    } finally {
      WearableHost.getInstance().removeMessageListenerForFeature("media_browser", listener);
    }
  }

  /**
   * A non-null workerTask makes this a no-op, so views are handled one after another.
   */
  final void pollQueue() {
    if (workerTask != null) {
      return;
    }
    ImageView view = queue.poll();
    if (view == null) {
      return;
    }
    Uri uri = (Uri) view.getTag(R.id.media_item_view_uri);
    workerTask = new DefaultIconFetcher.BitmapWorkerTask(this, view, uri);
    workerTask.submitBackground(new Void[0]);
  }

  public final void cancelWork(ImageView imageView) {
    // Clears the view's URI tag and drops the view from the queue. The running task is cancelled
    // only if it targets this same view.
    imageView.setTag(R.id.media_item_view_uri, null);
    queue.remove(imageView);
    if (workerTask != null && workerTask.getImageView() == imageView) {
      workerTask.cancel(true);
    }
  }
}
