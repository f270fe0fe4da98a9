package com.google.android.clockwork.common.stream.imageserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.SimpleArrayMap;
import android.util.LruCache;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.imageproviders.StreamImageSource;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * ImageServer is a lightweight request broker between different components in need of particular
 * images on a stream item and the tasks of loading the images asynchronously. The ImageServer keeps
 * track of which clients care about which image streams, performs the asynchronous loading of the
 * requested images on a background executor and caches the results. The request for an image
 * contains a {@link StreamImageSource}, which describes the stream item and its {@link
 * StreamItemImageLoader}, and a {@link Listener}, which the ImageServer uses to communicate with
 * the client requesting the image.
 *
 * <p>When {@link Listener#onStreamClosed(StreamItemIdAndRevision)} is called, the ImageServer has
 * closed the stream for that item and will send no more images for it to the Listener.
 *
 * <p>When a load has been completed, the ImageServer calls {@link Listener#onLoad(Bitmap,
 * ImageType, StreamImageSource)} on the UI executor for every listener registered to that stream.
 */
public final class ImageServer {

  /**
   * Built lazily through ImageServer::new, so the server is created on first use rather than at
   * class load.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(ImageServer::new, "ImageServer");

  /**
   * Guards every map, the cache and lastNotifiedRevision. Listener callbacks run while it is held,
   * so a listener may call back into the server on the same thread but must not wait on another
   * thread that needs this lock.
   */
  public final Object lock = new Object();

  /** Contains all open streams with their associated source items. */
  private final SetMultimap<StreamItemIdAndRevision, ImageStreamId> streamsBySourceItem =
      HashMultimap.create();

  // The streams each listener is registered to.
  public final SetMultimap<Listener, ImageStreamId> streamsByListener = HashMultimap.create();
  // Open streams with their subscribed listeners.
  public final SimpleArrayMap<ImageStreamId, StreamSubscriptions> streams = new SimpleArrayMap<>();

  // Loaded images per stream, bounded by the total byte count of the bitmaps.
  public final LruCache<ImageStreamId, CacheRecord> cache =
      new LruCache<ImageStreamId, CacheRecord>(4 * 1024 * 1024) {
        // A null bitmap counts as zero bytes. The limit is 4,194,304 bytes; a 512x512 ARGB_8888
        // bitmap takes 1,048,576, so four such bitmaps fit before eviction starts.
        @Override
        protected int sizeOf(ImageStreamId key, CacheRecord value) {
          return value.bitmap != null ? value.bitmap.getByteCount() : 0;
        }
      };

  public final Executor uiThreadExecutor;
  private final Executor serialBackgroundExecutor;

  /**
   * Executors are looked up through the application context; the context itself is not stored.
   */
  public ImageServer(Context context) {
    this((IExecutors) Executors.INSTANCE.get(context.getApplicationContext()));
  }

  private ImageServer(IExecutors executors) {
    this(executors.getUiExecutor(), executors.getOrderedBackgroundExecutor());
  }

  private ImageServer(Executor uiThreadExecutor, Executor serialBackgroundExecutor) {
    this.uiThreadExecutor = uiThreadExecutor;
    this.serialBackgroundExecutor = serialBackgroundExecutor;
  }

  /**
   * Registers the client's interest in the given stream item and image type.
   *
   * @param listener The callback that will be notified when the image is loaded.
   * @param type The image type.
   * @param source The data source of the stream/item.
   */
  public void register(Listener listener, ImageType type, StreamImageSource source) {
    ImageStreamId id =
        new ImageStreamId(source.itemId, source.pageNumber, source.originalRevision, type);

    synchronized (lock) {
      // Check for clean up situation (when an older revision of the stream is still open)
      boolean encounteredNegativeRank = false;
      // Streams for this item with an older original revision; they are closed only if no equal or
      // newer stream is open.
      Set<ImageStreamId> existingStreams = new HashSet<>();
      for (ImageStreamId existingStream : streamsBySourceItem.get(source.itemId)) {
        if (existingStream.originalRevision >= source.originalRevision) {
          encounteredNegativeRank = true;
          break;
        } else {
          existingStreams.add(existingStream);
        }
      }
      // Invariant kept here: all open streams for one source item share a single original
      // revision. A newer request closes every older stream, which also drops their cached images
      // and sends onStreamClosed to their listeners.
      if (!encounteredNegativeRank) {
        // Open the new stream and clean up the condemned streams
        streams.put(id, new StreamSubscriptions(id));
        streamsBySourceItem.put(id.sourceItem, id);
        for (ImageStreamId condemned : existingStreams) {
          closeStream(condemned);
        }
      }

      boolean streamShouldHaveImage;
      switch (type) {
        case LARGE_ICON:
          streamShouldHaveImage = source.loader.hasLargeIcon();
          break;
        // Small icons are always treated as present, so a cached small icon is always served.
        case SMALL_ICON:
          streamShouldHaveImage = true;
          break;
        case BACKGROUND:
          streamShouldHaveImage = source.loader.hasBackground();
          break;
        case BIG_PICTURE:
          streamShouldHaveImage = source.loader.hasBigPicture();
          break;
        default:
          throw new UnsupportedOperationException("Unknown image type " + type);
      }

      boolean streamIsDead = false;
      // Because of the invariant above, checking any one open stream of the item is enough. A
      // request older than the open revision is refused here, but its load is still scheduled
      // below; shouldAbandonLoad then drops it because its id was never opened.
      if (streamsBySourceItem.containsKey(id.sourceItem)) {
        ImageStreamId existingStream = streamsBySourceItem.get(id.sourceItem).iterator().next();
        if (id.originalRevision < existingStream.originalRevision) {
          // Associated stream is dead; notify that it should be closed.
          listener.onStreamClosed(id.sourceItem);
          streamIsDead = true;
        }
      }

      if (!streamIsDead) {
        // Reached when a stream of the same revision is already open, for example another image
        // type or page of that revision.
        if (!streams.containsKey(id)) {
          streams.put(id, new StreamSubscriptions(id));
          streamsBySourceItem.put(id.sourceItem, id);
        }
        StreamSubscriptions streamSub = streams.get(id);
        streamSub.listeners.add(listener);
        streamsByListener.put(listener, id);

        // When the loader reports no image of this type, any cached record is ignored and the
        // placeholder is sent.
        CacheRecord cachedBitmap = streamShouldHaveImage ? cache.get(id) : null;
        if (cachedBitmap != null) {
          // If we already have an image for the given request, immediately hand it to the
          // listener.
          listener.onLoad(cachedBitmap.bitmap, cachedBitmap.type, cachedBitmap.source);
        } else {
          // Else, report an empty image until the load completes.
          ImageType rectifiedType = id.type;
          // The placeholder source keeps the item's identity, page and original revision, but has
          // revision -1, update count 0, no loader and a null bitmap.
          StreamItemIdAndRevision completedItem = id.sourceItem;
          StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder()
              .setPackageName(completedItem.packageName);
          builder.tag = completedItem.tag;
          builder.id = completedItem.id;
          builder.notifKey = completedItem.notifKey;
          builder.revision = -1L;
          builder.originalRevision = id.originalRevision;
          builder.updateCount = 0;
          StreamItemIdAndRevision sourceItemId = builder.build();
          int streamPageNumber = id.pageNumber;
          StreamImageSource fakeSource = new StreamImageSource(sourceItemId, streamPageNumber, null);
          listener.onLoad(null /*bitmap*/, rectifiedType, fakeSource);
        }
      }
    }

    // The load runs outside the lock on the serial background executor, so register returns before
    // the image exists. Abandonment is checked both before and after the blocking load, because
    // the stream may close or a newer revision may be cached in the meantime.
    serialBackgroundExecutor.execute(new AbstractCwRunnable("BackgroundRefresh") {
      @Override
      public void run() {
        synchronized (lock) {
          if (shouldAbandonLoad(id, source.currentRevision)) {
            return;
          }
        }
        Bitmap bitmap = blockAndLoadFromLoader(source.loader, type);
        synchronized (lock) {
          if (!shouldAbandonLoad(id, source.currentRevision)) {
            CacheRecord record = new CacheRecord(bitmap, source, id.type);
            cache.put(id, record);
            // Listeners are notified on the UI executor. The stream may already be closed by the
            // time this runs.
            uiThreadExecutor.execute(new AbstractCwRunnable("NotifyLoadedImage") {
              @Override
              public void run() {
                synchronized (lock) {
                  if (streams.containsKey(id)) {
                    StreamSubscriptions streamSub = streams.get(id);
                    // A revision is delivered only if it is not older than the last one delivered,
                    // so a late older load cannot replace a newer image. Equal revisions are
                    // delivered again.
                    if (record.source.currentRevision >= streamSub.lastNotifiedRevision) {
                      streamSub.lastNotifiedRevision = record.source.currentRevision;
                      // Copied because a listener may unregister from inside onLoad.
                      for (Listener listener : new HashSet<>(streamSub.listeners)) {
                        listener.onLoad(record.bitmap, record.type, record.source);
                      }
                    }
                  }
                }
              }
            });
          }
        }
      }
    });
  }

  /** Unregisters the listener from all of the streams they were listening to. */
  public void unregister(Listener listener) {
    synchronized (lock) {
      // Copied because unregisterListener removes entries from this multimap while it is being
      // iterated.
      for (ImageStreamId id : new HashSet<>(streamsByListener.get(listener))) {
        unregisterListener(listener, id);
      }
    }
  }

  /**
   * Caller must hold lock. Drops the stream's cached image and notifies each listener; does
   * nothing if the stream is already closed.
   */
  private void closeStream(ImageStreamId condemned) {
    if (streams.containsKey(condemned)) {
      StreamSubscriptions closed = streams.get(condemned);
      streams.remove(condemned);
      streamsBySourceItem.remove(condemned.sourceItem, condemned);

      cache.remove(condemned);

      // Notify anyone listening to this request that the stream has closed.
      for (Listener listener : new HashSet<>(closed.listeners)) {
        streamsByListener.remove(listener, condemned);
        listener.onStreamClosed(closed.id.sourceItem);
      }
    }
  }

  /**
   * Removes the listener from the given stream, closing the stream once no listeners are left on
   * it.
   */
  public void unregisterListener(Listener listener, ImageStreamId id) {
    streamsByListener.remove(listener, id);
    if (streams.containsKey(id)) {
      StreamSubscriptions streamSub = streams.get(id);
      streamSub.listeners.remove(listener);
      if (streamSub.listeners.isEmpty()) {
        closeStream(id);
      }
    }
  }

  /**
   * Check if we should abandon the load. This could happen if the request is no longer relevant
   * (eg, if newer revision has already been loaded), or if the load is no longer being used.
   */
  boolean shouldAbandonLoad(ImageStreamId id, long currentRevision) {
    if (!streams.containsKey(id)) {
      return true;
    }
    CacheRecord cachedRecord = cache.get(id);
    return cachedRecord != null && cachedRecord.source.currentRevision >= currentRevision;
  }

  /**
   * Callback that must be passed in when requesting an image. It is the requesting client's
   * responsibility to ensure that once {@link #onStreamClosed(StreamItemIdAndRevision)} is called,
   * the client no longer needs to have access to the loaded bitmap and any associated resources.
   */
  public interface Listener {
    void onLoad(Bitmap bitmap, ImageType imageType, StreamImageSource source);

    /**
     * This method is called on the listener whenever the server closes the stream for the given
     * stream item. The client may not assume that any more calls regarding the stream item will
     * be received on its Listener, and any resources held associated with the stream should be
     * considered releasable once onStreamClosed has been received.
     */
    void onStreamClosed(StreamItemIdAndRevision streamItemId);
  }

  /** Denotes a type of image being passed around. */
  public enum ImageType {
    LARGE_ICON,
    SMALL_ICON,
    BACKGROUND,
    BIG_PICTURE
  }

  /** Identifies one image stream: a source item, page, original revision and image type. */
  public static final class ImageStreamId {

    /** The source item for the image being tracked for the stream. */
    public final StreamItemIdAndRevision sourceItem;
    /** The type of image being tracked for this stream. */
    public final ImageType type;

    public final int pageNumber;
    public final long originalRevision;

    /**
     * Equality covers all four fields, so the same item at another page, original revision or type
     * is a separate stream with its own cache entry.
     */
    public ImageStreamId(
        StreamItemIdAndRevision sourceItem,
        int pageNumber,
        long originalRevision,
        ImageType type) {
      this.sourceItem = sourceItem;
      this.pageNumber = pageNumber;
      this.originalRevision = originalRevision;
      this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof ImageStreamId) {
        ImageStreamId otherId = (ImageStreamId) obj;
        return Objects.equals(otherId.sourceItem, sourceItem)
            && otherId.pageNumber == pageNumber
            && otherId.originalRevision == originalRevision
            && Objects.equals(otherId.type, type);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(new Object[] {sourceItem, pageNumber, originalRevision, type});
    }
  }

  /**
   * Blocks until the loader returns, which is why register calls it on the background executor.
   */
  static Bitmap blockAndLoadFromLoader(StreamItemImageLoader loader, ImageType requestedType) {
    switch (requestedType) {
      case LARGE_ICON:
        return loader.blockAndLoadLargeIcon();
      case SMALL_ICON:
        return loader.blockAndLoadSmallIcon();
      case BACKGROUND:
        return loader.blockAndLoadBackground();
      case BIG_PICTURE:
        return loader.blockAndLoadBigPicture();
      default:
        throw new UnsupportedOperationException("Unknown image type " + requestedType);
    }
  }
}
