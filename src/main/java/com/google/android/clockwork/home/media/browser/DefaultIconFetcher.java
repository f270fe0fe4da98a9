package com.google.android.clockwork.home.media.browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.mediacontrols.browser.MediaBrowserMessageConstants;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The default implementation of {@link IconFetcher} that uses {@link
 * com.google.android.clockwork.host.WearableHost} for fetching bitmaps.
 *
 * When loading a bitmap, we perform the following:
 *
 * <ol>
 *   <li>Check if we already have the bitmap in the cache; if so, use it.
 *   <li>If not, load the default icon.
 *   <li>Then load the bitmap in the background.
 *   <li>If we cannot find the bitmap, then leave the default icon as it is.
 * </ol>
 *
 * Bitmaps are loaded through a {@link CwAsyncTask} and cached in an {@link LruCache}. Multiple
 * bitmaps are kept in a queue processed one at a time with a last in, first out policy.
 */
final class DefaultIconFetcher implements IconFetcher {

  /**
   * A {@link LruCache} of {@link Bitmap}s using Uris as the key. Size is measured as the number of
   * bytes taken by the {@link Bitmap}.
   */
  private static final class BitmapCache extends LruCache<Uri, Bitmap> {
    /**
     * 4 << 20 is 4,194,304 bytes, shared by every caller of this fetcher.
     */
    public BitmapCache() {
      // There will only be one bitmap cache for all callers so just set the size of the cache
      // for usage for all of the bitmaps.
      super(4 << 20); //4mb
    }

    @Override
    protected int sizeOf(Uri uri, Bitmap bitmap) {
      // Entries are weighed by allocated bytes, so a 100x100 ARGB_8888 icon (40,000 bytes) leaves
      // room for about 104 such icons before eviction.
      return bitmap.getAllocationByteCount();
    }
  }

  /**
   * Extends {@link CwAsyncTask} to load bitmap in the background. Once the background task is done,
   * we save the bitmap to the cache and set it to the {@link ImageView} if it's still expected for
   * the ImageView to have that particular Bitmap.
   */
  private static final class BitmapWorkerTask extends CwAsyncTask<Void, Void, Bitmap> {
    private final WeakReference<ImageView> mImageViewReference;
    private final Uri mUri;
    private final DefaultIconFetcher fetcher;

    public BitmapWorkerTask(DefaultIconFetcher fetcher, ImageView imageView, Uri uri) {
      super("DefaultIconFetcher.BitmapWorker");
      this.fetcher = fetcher;
      mImageViewReference = new WeakReference<>(imageView);
      mUri = uri;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
      return fetcher.loadBitmapForRemoteIconUri(mUri);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      // If the bitmap did not load properly, do nothing. The bitmap decode can fail then.
      if (bitmap != null) {
        fetcher.mBitmapCache.put(mUri, bitmap);

        ImageView imageView = mImageViewReference.get();
        // Only set the bitmap if the view still is loaded for the corresponding uri.
        if (imageView != null
            && mUri.equals(imageView.getTag(R.id.media_item_view_uri))) {
          imageView.setImageBitmap(bitmap);
        }
      }

      // mWorkerTask must be cleared before polling, because pollQueue starts the next task only
      // when this field is null.
      fetcher.mWorkerTask = null;
      fetcher.pollQueue();
    }

    @Override
    public void onCancelled(Bitmap bitmap) {
      // There is a chance, however small, that the task can finish as well as we cancel it on
      // another thread. In this case, we still want to preserve that bitmap we thought we were
      // never going to get - store it in the cache, so that we do not spend time decoding it.
      if (bitmap != null) {
        fetcher.mBitmapCache.put(mUri, bitmap);
      }

      fetcher.mWorkerTask = null;
      fetcher.pollQueue();
    }

    public ImageView getImageView() {
      return mImageViewReference.get();
    }
  }

  private final BitmapCache mBitmapCache = new BitmapCache();
  private final SecureRandom mRandom = new SecureRandom();

  /**
   * A queue of ImageViews to be loaded. Multiple resources may be loaded at once, so we queue the
   * views and allow the {@link #mWorkerTask} to be executed one at a time.
   */
  private final Deque<ImageView> mQueue = new ArrayDeque<>();

  /**
   * The {@link BitmapWorkerTask} that does all the loading work in the background. This is the only
   * task we have running at any one time.
   */
  private BitmapWorkerTask mWorkerTask;

  public DefaultIconFetcher() {};

  @Override
  public final void loadOnBackgroundThread(Uri uri, ImageView imageView) {
    Preconditions.checkNotNull(uri);
    Preconditions.checkNotNull(imageView);

    // The running task already targets this view and URI, so nothing restarts. The same view with
    // a new URI falls through and cancels the old task.
    boolean taskAssignedToImageView =
        mWorkerTask != null
            && mWorkerTask.getImageView() == imageView
            && mWorkerTask.mUri.equals(uri);

    // If this is the case we don't have to do anything. The bitmap should just continue to be
    // loaded.
    if (taskAssignedToImageView) {
      return;
    }

    // Cancels any other work scheduled for this ImageView.
    cancelWork(imageView);

    // On a hit the view is never queued. cancelWork has just cleared the tag, so any late task
    // result will not overwrite this bitmap.
    Bitmap cachedBitmap = mBitmapCache.get(uri);
    if (cachedBitmap != null) {
      imageView.setImageBitmap(cachedBitmap);
    } else {
      // The tag records which URI the view currently wants. pollQueue reads it to build the task,
      // and onPostExecute compares against it.
      imageView.setTag(R.id.media_item_view_uri, uri);
      imageView.setImageResource(R.drawable.media_item_default_icon);

      // Add it to the front of the queue so that the most recent icons are fetched first.
      mQueue.addFirst(imageView);

      // This starts a task only when none is running. Otherwise the view waits, and since it sits
      // at the front it is fetched next (last in, first out).
      pollQueue();
    }
  }

  @Override
  public final void cancelWork(ImageView imageView) {
    // Remove the imageView from the queue and remove the URI from the ImageView.
    imageView.setTag(R.id.media_item_view_uri, null);
    // Every enqueue goes through cancelWork first, so a view appears in the queue at most once.
    mQueue.remove(imageView);

    if (mWorkerTask != null && mWorkerTask.getImageView() == imageView) {
      // Should be safe to call this. Since the above tag has been set to null, the loaded bitmap
      // will not be set to the ImageView.
      mWorkerTask.cancel(true);
    }
  }

  /**
   * Executes the next bitmap if the worker task is inactive. Retrieves an ImageView from the queue
   * and executes the {@link #mWorkerTask}.
   */
  void pollQueue() {
    if (mWorkerTask == null) {
      // A queued view always carries a non-null URI tag, because cancelWork clears the tag and
      // dequeues the view together.
      ImageView view = mQueue.poll();
      if (view != null) {
        Uri uri = (Uri) view.getTag(R.id.media_item_view_uri);

        mWorkerTask = new BitmapWorkerTask(this, view, uri);
        mWorkerTask.submitBackground();
      }
    }
  }

  Bitmap loadBitmapForRemoteIconUri(Uri uri) {
    // A URI without an authority throws NullPointerException here instead of
    // IllegalArgumentException.
    Preconditions.checkArgument(
        uri.getAuthority().equals("com.google.android.clockwork.mediacontrols"));

    String nodeId = uri.getQueryParameter("nodeId");
    String packageName = uri.getQueryParameter("packageName");
    String mediaId = uri.getQueryParameter("mediaId");
    String parentId = uri.getQueryParameter("parentId");
    // A missing or non-numeric subscriptionKey throws NumberFormatException out of the background
    // task.
    int subscriptionKey = Integer.parseInt(
        uri.getQueryParameter("subscriptionKey"));

    // Each request gets its own random id, so replies to other fetches arriving on the same
    // feature listener are ignored. A reply without an id reads as 0.
    final long requestId = mRandom.nextLong();
    final BlockingQueue<byte[]> replyQueue = new LinkedBlockingQueue<byte[]>();

    MessageApi.MessageListener listener =
        (MessageEvent event) -> {
          if (!MediaBrowserMessageConstants.PATH_IMAGE_RESPONSE.equals(event.getPath())) {
            return;
          }
          DataMap data = DataMap.fromByteArray(event.getData());
          if (requestId != data.getLong("requestId", 0L)) {
            return;
          }

          // An empty reply indicates that the fetch failed.
          byte[] imageBytes = data.getByteArray("imageBytes");
          // offer never blocks on this unbounded queue. A missing image becomes an empty array so
          // the waiting thread can tell a failed fetch (empty) from a timeout (null).
          replyQueue.offer(imageBytes != null ? imageBytes : new byte[0]);
        };

    // Send an image request to the remote node.
    WearableHost.getInstance().addMessageListenerForFeature(
      "media_browser", listener);
    // The listener is registered before the request goes out so a fast reply is not lost. The
    // finally block removes it on every exit, including send failure and timeout.
    try {
      DataMap request = new DataMap();
      request.putString("packageName", packageName);
      request.putInt("subscriptionKey", subscriptionKey);
      request.putString("parentId", parentId);
      request.putString("mediaId", mediaId);
      request.putLong("requestId", requestId);

      PendingResult<MessageApi.SendMessageResult> sendResult =
          Wearable.MessageApi.sendMessage(
              WearableHost.getSharedClient(),
              nodeId,
              MediaBrowserMessageConstants.PATH_IMAGE_REQUEST,
              request.toByteArray());
      MessageApi.SendMessageResult sendMessageResult =
          (MessageApi.SendMessageResult) WearableHost.await(sendResult);
      if (!sendMessageResult.getStatus().isSuccess()) {
        Log.w("DefaultIconFetcher", "Message send failed for " + mediaId);
        return null;
      }

    // Wait for a reply, giving up after a timeout.
    byte[] replyData;
    try {
      // This blocks the background thread for up to 5 seconds. An interrupt ends the wait with no
      // bitmap.
      replyData = replyQueue.poll(5000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      return null;
    }
    if (replyData == null) {
      Log.w("DefaultIconFetcher", "Timed out waiting for reply for " + mediaId);
      return null;
    } else if (replyData.length == 0) {
      return null;
    } else {
      // decodeByteArray returns null for undecodable bytes. Both callbacks skip a null result, so
      // the default icon stays.
      return BitmapFactory.decodeByteArray(replyData, 0, replyData.length);
    }
    } finally {
      WearableHost.getInstance().removeMessageListenerForFeature(
          "media_browser", listener);
    }
  }
}
