/*
 * Loads notification stream images off the UI thread, caches them by stream id and hands them to
 * listeners on the UI executor. Each open stream is an ImageStreamId mapped to its
 * StreamSubscriptions and indexed both by source item and by listener; these maps and the cache
 * are used while holding the single lock object. register opens or joins a stream and closes
 * streams of the same item with older original revisions. It then answers at once from cache or
 * with a null placeholder, and queues a background load that is rechecked before and after the
 * blocking fetch. unregisterListener closes a stream when its last listener leaves.
 */
package com.google.android.clockwork.sysui.common.notification.imageserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.sysui.common.notification.icons.BitmapCache;
import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationItemImageLoader;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.Listener;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.StreamImageSource;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Loads stream item images in the background, caches them and notifies the registered listeners.
 */
public final class ImageServer {
  /**
   * Maps each listener to the ids of the streams it subscribes to; register, unregisterListener
   * and closeStream keep it in step with StreamSubscriptions.listeners.
   */
  public final SetMultimap streamsByListener;
  /**
   * Maps a source item to the ids of its open streams, so that register can find streams with
   * older original revisions and close them.
   */
  private final SetMultimap streamsBySourceItem;
  /**
   * Keyed by ImageStreamId with CacheRecord values; closing a superseded stream evicts its entry.
   */
  public final BitmapCache cache;
  /**
   * Open streams, from ImageStreamId to StreamSubscriptions. An id missing here means the stream
   * is closed, so pending loads give up and UI notifications are skipped.
   */
  public final SimpleArrayMap streams;
  /**
   * Java monitors are reentrant, so a listener called back while this is held can call
   * unregisterListener on the same thread.
   */
  public final Object lock;
  public final Executor uiThreadExecutor;
  /**
   * Runs the blocking image loads away from the UI thread.
   */
  private final Executor serialBackgroundExecutor;
  /** Loads the loaders' images that are not bitmaps yet. */
  private final Context context;

  /**
   * Constructor for ImageServer
   */
  public ImageServer(Context context, IExecutors executors, BitmapCache cache) {
    this.context = context;
    this.lock = new Object();

    this.streamsBySourceItem = HashMultimap.create();
    this.streamsByListener = HashMultimap.create();
    this.streams = new SimpleArrayMap();

    this.uiThreadExecutor = executors.getUiExecutor();
    this.serialBackgroundExecutor = executors.getOrderedBackgroundExecutor();

    synchronized (lock) {
      this.cache = cache;
    }
  }

  /**
   * Small icons always count as present. Any ordinal past the four known ones throws
   * UnsupportedOperationException.
   */
  private static boolean hasImage(StreamItemImageLoader loader, ImageType imageType) {
    ImageType imageType2 = ImageType.LARGE_ICON;
    // Ordinals in the order of the loader's large icon, small icon, big picture and app icon.
    switch (imageType.ordinal()) {
      case 0:
        return loader.hasLargeIcon();
      case 1:
        return true;
      case 2:
        return loader.hasBigPicture();
      case 3:
        return loader.hasAppIcon();
      default:
        String valueOf = String.valueOf(imageType);
        throw new UnsupportedOperationException(
            valueOf.length() != 0 ? "Unknown image type ".concat(valueOf) : new String("Unknown image type "));
    }
  }

  /**
   * Does nothing unless the id is open. Otherwise it removes the stream from streams and
   * streamsBySourceItem and evicts its cache entry only when z is true. It then drops the id from
   * each listener's entry in streamsByListener and calls onStreamClosed. Callers here hold lock.
   */
  private void closeStream(ImageStreamId imageStreamId, boolean z) {
    if (this.streams.containsKey(imageStreamId)) {
      StreamSubscriptions streamSubscriptions = (StreamSubscriptions) this.streams.get(imageStreamId);
      this.streams.remove(imageStreamId);

      StreamItemIdAndRevision streamItemIdAndRevision = imageStreamId.sourceItem;
      this.streamsBySourceItem.remove(streamItemIdAndRevision, imageStreamId);
      if (z) {
        BitmapCache bitmapCache = this.cache;
        if (imageStreamId == null) {
          throw new NullPointerException("key == null");
        }
        // LruCache.remove takes its own monitor and drops size by exactly what sizeOf added.
        bitmapCache.remove(imageStreamId);
      }
      // Walks a copy, so a listener that calls unregisterListener from onStreamClosed does not
      // change the set being iterated.
      HashSet hashSet = new HashSet(streamSubscriptions.listeners);
      Iterator it = hashSet.iterator();
      while (it.hasNext()) {
        Listener listener = (Listener) it.next();
        imageStreamId = streamSubscriptions.id;
        this.streamsByListener.remove(listener, imageStreamId);
        listener.onStreamClosed(imageStreamId.type, imageStreamId.sourceItem);
      }
    }
  }

  /**
   * Returns before any image loads: the listener may get an immediate onLoad, either the cached
   * bitmap or a null placeholder. For loaders other than WcsNotificationItemImageLoader, a later
   * onLoad comes through the UI executor.
   */
  public final void register(Listener listener, final ImageType imageType, final StreamImageSource streamImageSourceItem) {
    final ImageStreamId streamImageSource = new ImageStreamId(streamImageSourceItem.getItemId(), imageType);
    synchronized (lock) {
      StreamItemIdAndRevision streamItemIdAndRevision = streamImageSourceItem.getItemId();
      long originalRevision = streamImageSourceItem.getOriginalRevision();

      // Gathers the item's open streams for closing after the loop ends, because closeStream edits
      // streamsBySourceItem; null means some open stream is at least as new.
      Set<ImageStreamId> hashSet = new HashSet<>();

      for (ImageStreamId imageStreamId : (Set<ImageStreamId>) this.streamsBySourceItem.get(streamItemIdAndRevision)) {
        // Example: with a stream open at original revision 5, registering revision 7 gathers it
        // for closing, while registering 5 or 3 sets the set to null and nothing is closed here.
        if (imageStreamId.sourceItem.originalRevision >= originalRevision) {
          hashSet = null;
          break;
        }
        hashSet.add(imageStreamId);
      }



      // The new stream is opened before the older ones are closed with cache eviction, and their
      // listeners get onStreamClosed.
      if (hashSet != null) {
        streams.put(streamImageSource, new StreamSubscriptions(streamImageSource));
        streamsBySourceItem.put(streamImageSource.sourceItem, streamImageSource);
        for (ImageStreamId imageStreamId : hashSet) {
          closeStream(imageStreamId, true);
        }
      }








      boolean hasImage = hasImage(streamImageSourceItem.getLoader(), imageType);













      final ImageStreamId newImageStreamId = streamImageSource;
      // Joins only when no stream is open for the item, or when this original revision is at least
      // that of the first open stream found. Otherwise the listener is not subscribed, and the
      // background load below finds the id absent and gives up.
      if (!streamsBySourceItem.containsKey(newImageStreamId.sourceItem) || newImageStreamId.sourceItem.originalRevision >= ((ImageStreamId) streamsBySourceItem.get(newImageStreamId.sourceItem).iterator().next()).sourceItem.originalRevision) {
        if (!this.streams.containsKey(newImageStreamId)) {
          this.streams.put(newImageStreamId, new StreamSubscriptions(newImageStreamId));
          this.streamsBySourceItem.put(newImageStreamId.sourceItem, newImageStreamId);
        }
        StreamSubscriptions streamSubscriptions = (StreamSubscriptions) this.streams.get(newImageStreamId);
        streamSubscriptions.listeners.add(listener);
        this.streamsByListener.put(listener, newImageStreamId);
        CacheRecord cachedRecord;
        // The cached bitmap is served at once only if the loader reports the image and the cache
        // has a record. Otherwise the listener gets a null bitmap with a copied item id carrying
        // revision -1, update count 0 and no loader.
        if (hasImage && (cachedRecord = getCachedRecord(newImageStreamId)) != null) {
          listener.onLoad(cachedRecord.bitmap, cachedRecord.type, cachedRecord.source);
        } else {
          ImageType imageType2 = newImageStreamId.type;

          StreamItemIdAndRevision streamItemIdAndRevision2 = newImageStreamId.sourceItem;
          StreamItemIdAndRevision$Builder newBuilder = StreamItemIdAndRevision.newBuilder();
          newBuilder.setPackageName(streamItemIdAndRevision2.packageName);
          newBuilder.setTag(streamItemIdAndRevision2.tag);
          newBuilder.setId(streamItemIdAndRevision2.id);
          newBuilder.setNotifKey(streamItemIdAndRevision2.notifKey);
          newBuilder.setRevision(-1L);
          newBuilder.setOriginalRevision(newImageStreamId.sourceItem.originalRevision);
          newBuilder.setUpdateCount(0);
          listener.onLoad(null, imageType2, new StreamImageSource(newBuilder.build(), null));
        }
      }
    }
    
    // register returns without waiting for this load.
    StreamItemImageLoader loader = streamImageSourceItem.getLoader();
    if (!(loader instanceof WcsNotificationItemImageLoader)) {
      serialBackgroundExecutor.execute(new AbstractCwRunnable("BackgroundRefresh") {
        @Override
        public final void run() {
          synchronized (lock) {
            // Skips the blocking load if the stream has closed or the cache already holds this id
            // at the item's current revision or newer.
            if (shouldAbandonLoad(streamImageSource, streamImageSourceItem.getCurrentRevision())) {
              return;
            }
          }
          // Loads outside the lock, so register and unregisterListener are not held up by the
          // blocking loader calls.
          Bitmap loadImage = loadImage(streamImageSourceItem.getLoader(), imageType);

          synchronized (lock) {
            // Checked again because the stream may have closed, or another load may have cached a
            // newer record, while the lock was released.
            if (shouldAbandonLoad(streamImageSource, streamImageSourceItem.getCurrentRevision())) {
              return;
            }
            // A null result is not cached, but listeners are still notified with a null bitmap.
            if (loadImage != null) {
              cache.put(streamImageSource, new CacheRecord(loadImage, streamImageSourceItem, imageType));
              LogUtil.logDOrNotUser("ImageServer", "BitmapCache capacity: %s/%s", Integer.valueOf(cache.size()), Integer.valueOf(cache.maxSize()));
            }
            uiThreadExecutor.execute(new AbstractCwRunnable("NotifyLoadedImage") {
              @Override
              public final void run() {
                synchronized (lock) {
                  if (streams.containsKey(streamImageSource)) {
                    StreamSubscriptions streamSubscriptions = (StreamSubscriptions) streams.get(streamImageSource);
                    Bitmap notifiedBitmap = loadImage;
                    ImageType imageType = streamImageSource.type;
                    StreamImageSource acceptedItem = streamImageSourceItem;
                    long currentRevision = acceptedItem.getCurrentRevision();
                    // The revision is read when this callback runs, and older revisions are not
                    // delivered: with 6 last notified and current 5 no listener is called, while 6
                    // or 7 notifies and records that value.
                    if (currentRevision >= streamSubscriptions.lastNotifiedRevision) {
                      streamSubscriptions.lastNotifiedRevision = currentRevision;
                      // Iterates a copy so a listener can unregister inside onLoad without
                      // disturbing the loop.
                      Iterator it = new HashSet(streamSubscriptions.listeners).iterator();
                      while (it.hasNext()) {
                        ((Listener) it.next()).onLoad(notifiedBitmap, imageType, acceptedItem);
                      }
                    }
                  }
                }
              }
            });
          }
        }
      });
      return;
    }
    // Loaders of the WcsNotificationItemImageLoader type stop here when the image is absent or the
    // load would be abandoned.
    if (!hasImage(loader, imageType)) {
      return;
    }
    synchronized (lock) {
      if (shouldAbandonLoad(streamImageSource, streamImageSourceItem.getCurrentRevision())) {
        return;
      }
    }
    ImageType imageType3 = ImageType.LARGE_ICON;
    // Known ordinals throw with a message limiting this path to the SysUI application; any other
    // ordinal throws as an unknown type.
    switch (imageType.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
        throw new UnsupportedOperationException("Should be used only by SysUI application");
      default:
        throw new UnsupportedOperationException("Unknown ImageType for loading in ImageServer");
    }

  }
  
  /**
   * Blocks on the loader call for the type. The app icon already comes back as a Bitmap, while the
   * other three go through toBitmap, so a null image yields null; unknown ordinals throw.
   */
  private Bitmap loadImage(StreamItemImageLoader loader, ImageType imageType) {
    int ordinal = imageType.ordinal();
    if (ordinal == 0) {
      return toBitmap(loader.blockAndLoadLargeIcon());
    } else if (ordinal == 1) {
      return toBitmap(loader.blockAndLoadSmallIcon());
    } else if (ordinal == 2) {
      return toBitmap(loader.blockAndLoadBigPicture());
    } else if (ordinal == 3) {
      return loader.blockAndLoadAppIcon();
    } else {
      String valueOf = String.valueOf(imageType);
      throw new UnsupportedOperationException(
          valueOf.length() != 0 ? "Unknown image type ".concat(valueOf) : new String("Unknown image type "));
    }
  }

  /**
   * True when the stream is closed or the cached record's source is already at revision j or
   * later; e.g. cached at 4, j of 4 abandons and j of 5 loads again. Callers here hold lock.
   */
  public final boolean shouldAbandonLoad(ImageStreamId imageStreamId, long j) {
    if (!streams.containsKey(imageStreamId)) {
      return true;
    }
    CacheRecord cachedRecord = getCachedRecord(imageStreamId);
    return cachedRecord != null && cachedRecord.source.getCurrentRevision() >= j;
  }

  /**
   * Returns null when nothing is cached for the id or the entry is not a CacheRecord.
   */
  private CacheRecord getCachedRecord(ImageStreamId imageStreamId) {
    Object obj = cache.get(imageStreamId);
    if (obj instanceof CacheRecord) {
      return (CacheRecord) obj;
    }
    return null;
  }

  /**
   * When the last listener leaves, the stream closes without evicting its cache entry, so a later
   * register for the same id can be answered from cache.
   */
  public final void unregisterListener(Listener listener, ImageStreamId imageStreamId) {
    synchronized (lock) {
      streamsByListener.remove(listener, imageStreamId);
      if (streams.containsKey(imageStreamId)) {
        StreamSubscriptions streamSubscriptions = (StreamSubscriptions) streams.get(imageStreamId);
        streamSubscriptions.listeners.remove(listener);
        if (streamSubscriptions.listeners.isEmpty()) {
          closeStream(imageStreamId, false);
        }
      }
    }
  }

  /**
   * The loader's image as a bitmap: bitmap images as they are, others drawn to fit the screen
   * width; null stays null.
   */
  private Bitmap toBitmap(CwImage image) {
    if (image == null) {
      return null;
    }
    if (image.getType() == Icon.TYPE_BITMAP || image.getType() == Icon.TYPE_ADAPTIVE_BITMAP) {
      return image.getBitmap();
    }
    // Non-bitmap images are drawn into a square whose side is the display width in pixels.
    int size = context.getResources().getDisplayMetrics().widthPixels;
    return image.convertToBitmapAndScale(context, size, size);
  }
}
