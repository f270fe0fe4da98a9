/*
 * Drives a stream card's icon area: a large icon with a small icon that either sits as a satellite
 * in its bottom-right corner or, when there is no large icon, stands alone and centered. On each
 * item change it first shows any bitmaps cached under the item's id, then loads the large icon
 * and, from that load's callback, the small icon. Both loads pass through the single task slot
 * loadTask, guarded by lock; each new task cancels the previous one. setNewTask wraps each
 * callback so that results from a replaced or cancelled task are dropped. Freshly loaded bitmaps
 * are written back to the cache, and setLargeIcon must run before setSmallIcon because the small
 * icon's layout reads hasLargeIcon.
 */
package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.LoadDrawableCallback;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemImageProvider;
import com.google.android.clockwork.common.stream.bitmapcache.StreamBitmapCache;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.AmbientableShapeDrawable;
import com.google.android.wearable.app.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import unnamed.WearUtils;

/** Controller for LargeIconSmallIconPair for use in StreamCardIconController. */
public final class LargeIconSmallIconPairController extends StreamCardIconController {
  private static final String TAG = "LISIPC";

  private View icon;
  private AmbientableImageView largeIcon;
  private AmbientableImageView smallIcon;
  private Paint largeIconBackgroundPaint;
  private ShapeDrawable smallIconBackground;
  private StreamItemId id;
  /**
   * Held while loadTask is swapped and while any wrapped callback checks its validity and
   * delivers, so the two never interleave.
   */
  public final Object lock;
  /**
   * Holds at most one live load task; null once recycle or an item change clears it.
   */
  public final AtomicReference<CwAsyncTask> loadTask;
  public final Context context;
  private StreamBitmapCache cache;
  /**
   * Written only by setLargeIcon and resetIcons, and read by setSmallIcon to choose between the
   * standalone and satellite layouts.
   */
  private boolean hasLargeIcon;

  public LargeIconSmallIconPairController(Context context, ViewStub stub) {
    super(context, stub);
    lock = new Object();
    loadTask = new AtomicReference<>();
    this.context = context;
    this.cache = (StreamBitmapCache) StreamBitmapCache.SUPPLIER.get(context);
  }

  @Override
  protected View inflateSubviews(Context context, ViewStub stub) {
    FeatureFlags.INSTANCE.get(context).isCompressStreamCardContentsEnabled();
    stub.setLayoutResource(R.layout.w2_stream_card_default_icons_compressed);
    icon = stub.inflate();

    largeIcon = (AmbientableImageView) icon.findViewById(R.id.large_icon);
    smallIcon = (AmbientableImageView) icon.findViewById(R.id.small_icon);

    ShapeDrawable largeIconAmbient = new ShapeDrawable(new OvalShape());
    Paint paint = largeIconAmbient.getPaint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(1);
    paint.setColor(Color.WHITE);
    largeIconAmbient.setIntrinsicWidth(
        context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
    largeIconAmbient.setIntrinsicHeight(
        context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_size));
    largeIcon.setAmbientDrawable(largeIconAmbient);

    ShapeDrawable largeIconBackground = new ShapeDrawable(new OvalShape());
    int background_inset =
        context.getResources().getDimensionPixelSize(R.dimen.w2_stream_large_icon_background_inset);
    largeIconBackground.setPadding(
        -background_inset, -background_inset, -background_inset, -background_inset);
    largeIconBackgroundPaint = largeIconBackground.getPaint();
    largeIconBackgroundPaint.setColor(
        WearUtils.resolveColorAttribute(context, R.attr.customizableFloatingBackgroundColor));
    // Starts fully transparent; configureLayout raises it to 255 only for the satellite layout, so
    // a standalone small icon has no large-icon disc behind it.
    largeIconBackgroundPaint.setAlpha(0);
    largeIcon.setBackground(largeIconBackground);
    largeIcon.setClipToOutline(true);

    smallIconBackground = new AmbientableShapeDrawable(new OvalShape());
    smallIconBackground.setTint(
        WearUtils.resolveColorAttribute(context, R.attr.customizableBackgroundColor));
    smallIcon.setBackground(smallIconBackground);
    smallIcon.setClipToOutline(true);

    return icon;
  }

  @Override
  public void setAmbientMode(boolean ambient, boolean animate) {
    if (ambient) {
      smallIcon.enterAmbientMode(animate);
      largeIcon.enterAmbientMode(animate);
    } else {
      smallIcon.exitAmbientMode();
      largeIcon.exitAmbientMode();
    }
  }

  /**
   * Because hasLargeIcon becomes false, the next setSmallIcon lays the small icon out as
   * standalone until a large icon arrives.
   */
  private void resetIcons() {
    this.id = null;
    this.hasLargeIcon = false;
    this.largeIcon.setImageDrawable(null);
    this.smallIcon.setImageDrawable(null);
  }

  /**
   * Builds a task from the callback it must deliver to, which lets setNewTask create the wrapping
   * callback before the task itself exists.
   */
  interface TaskMaker {
    CwAsyncTask makeTask(LoadDrawableCallback callback);
  }

  /** Sets a new task on loadTask, canceling any old one. */
  private void setNewTask(TaskMaker taskMaker, LoadDrawableCallback callback) {
    synchronized (lock) {
      // NOTE: This is some strangeness to deal with a cyclical dependency between
      // newTask and the callback : newTask relies on callback having been created in order to
      // be instantiated, and the callback relies on newTask in order to check the validity of
      // its results. To handle this dependency, newTask is initialized to null, then inflated
      // once the callback has been instantiated.
      AtomicReference<CwAsyncTask> newTask = new AtomicReference<>();

      if (taskMaker != null) {
        // Stays true only while makeTask runs; a callback fired synchronously on this thread
        // (re-entering the lock) is delivered even though the task is not yet stored.
        AtomicBoolean newTaskIsSet = new AtomicBoolean(true);

        LoadDrawableCallback wrapperCallback =
            (Drawable d) -> {
              synchronized (lock) {
                // After the flag clears, delivery needs loadTask to still hold this exact,
                // uncancelled task; for example, if task A is replaced by B, A's late callback
                // sees B in the slot and is dropped.
                if (!newTaskIsSet.get()
                    && !(loadTask.get() != null
                        && !loadTask.get().cancelled.get()
                        && loadTask.get().equals(newTask.get()))) {
                  Log.i(TAG, "Discarding drawable callback after task lifecycle");
                  return;
                }
                callback.onLoad(d);
              }
            };

        newTask.set(taskMaker.makeTask(wrapperCallback));
        newTaskIsSet.set(false);
      }
      // With a null taskMaker, newTask stays empty and the slot becomes null, which is how recycle
      // and onStreamItemChanged cancel pending work without starting new work.
      CwAsyncTask oldTask = loadTask.getAndSet(newTask.get());
      if (oldTask != null) {
        oldTask.cancel(true);
      }
    }
  }

  @Override
  public void recycle() {
    setNewTask(null, null);
    resetIcons();
  }

  @Override
  public void onStreamItemChanged(StreamItem oldItem, StreamItem newItem) {
    // Empties the slot before id changes, so a callback still in flight for the previous item
    // fails its check instead of caching under the new id.
    setNewTask(null, null);

    // For the same item the current images stay up until replacements arrive; only a different
    // item clears them.
    if (!StreamItemId.equalsById(oldItem, newItem)) {
      resetIcons();
    }
    id = newItem.id.toStreamItemId();

    StreamItemData data = newItem.data;
    smallIcon.setContentDescription(data.getAppName());

    StreamItemImageProvider imageProvider = data.getMainPage().streamItemImageProvider;
    // Show previously cached icons for this item right away.
    Bitmap cachedLargeIcon = (Bitmap) cache.getCachedValue(deriveCacheKey(id, "largeIcon"));
    Bitmap cachedSmallIcon = (Bitmap) cache.getCachedValue(deriveCacheKey(id, "smallIcon"));
    // A cached large bitmap is ignored if the provider no longer reports a large icon.
    if (cachedLargeIcon != null && imageProvider.hasLargeIcon()) {
      setLargeIcon(new BitmapDrawable(context.getResources(), cachedLargeIcon), true);
    }
    if (cachedSmallIcon != null) {
      setSmallIcon(new BitmapDrawable(context.getResources(), cachedSmallIcon), true);
    }

    if (imageProvider.isSmallIconTintable()) {
      smallIconBackground.setTint(
          WearUtils.resolveColorAttribute(context, R.attr.customizableBackgroundColor));
    } else {
      // A tint of 0 is fully transparent, hiding the small icon's oval background for non-tintable
      // icons.
      smallIconBackground.setTint(0);
    }

    // The small load starts only inside the large icon's callback, so hasLargeIcon is settled
    // before the small icon is laid out; starting the small task also takes over the slot from the
    // finished large task.
    if (imageProvider.hasLargeIcon()) {
      LoadDrawableCallback loadLargeIcon = (Drawable d) -> {
        setLargeIcon(d, false);
        startSmallIconLoad(imageProvider);
      };
      setNewTask((LoadDrawableCallback cb) -> imageProvider.loadLargeIcon(context, cb), loadLargeIcon);
    } else {
      // Passing true here skips caching; the null image sets hasLargeIcon false and switches to
      // the standalone layout.
      setLargeIcon(null, true);
      startSmallIconLoad(imageProvider);
    }
  }

  /**
   * Standalone: a square group of compressedLargeIconSize, with the small icon filling it,
   * centered, standalone padding and no clipping. Satellite: fullLargeIconSize wide by the
   * compressed height, with the small icon at fullSmallIconSize, bottom-right, satellite padding
   * and clipped to its oval.
   */
  private void configureLayout(boolean isStandaloneSmallIcon) {
    Resources resources = context.getResources();

    int fullLargeIconSize = resources.getDimensionPixelSize(R.dimen.w2_stream_icon_width);
    FeatureFlags.INSTANCE.get(context).isCompressStreamCardContentsEnabled();
    int iconHeight = resources.getDimensionPixelSize(R.dimen.w2_stream_icon_height_compressed);
    FeatureFlags.INSTANCE.get(context).isCompressStreamCardContentsEnabled();
    int compressedLargeIconSize =
        resources.getDimensionPixelSize(R.dimen.w2_stream_large_icon_size_compressed);
    int fullSmallIconSize = resources.getDimensionPixelSize(R.dimen.w2_stream_small_icon_size);
    int fullSatelliteIconPadding =
        resources.getDimensionPixelSize(R.dimen.w2_stream_satellite_icon_content_padding);
    int fullStandaloneSmallIconPadding =
        resources.getDimensionPixelSize(R.dimen.w2_stream_standalone_small_icon_content_padding);

    // Configure width and height of the number + icon group as a whole
    if (isStandaloneSmallIcon) {
      setIconSize(compressedLargeIconSize, compressedLargeIconSize);
    } else {
      setIconSize(fullLargeIconSize, iconHeight);
    }

    // Configure width and height of the small icon
    int smallIconSize = isStandaloneSmallIcon ? compressedLargeIconSize : fullSmallIconSize;
    ViewGroup.LayoutParams smallIconSizeParams = smallIcon.getLayoutParams();
    smallIconSizeParams.width = smallIconSize;
    smallIconSizeParams.height = smallIconSize;
    smallIcon.setLayoutParams(smallIconSizeParams);

    // A standalone small icon is centered; otherwise it sits in the bottom-right corner.
    int smallIconGravity =
        (isStandaloneSmallIcon) ? Gravity.CENTER : Gravity.RIGHT | Gravity.BOTTOM;

    // Reuses the same params object fetched above, now cast to FrameLayout.LayoutParams to reach
    // gravity.
    FrameLayout.LayoutParams smallIconParams =
        (FrameLayout.LayoutParams) smallIcon.getLayoutParams();
    smallIconParams.gravity = smallIconGravity;
    smallIcon.setLayoutParams(smallIconParams);

    int smallIconPadding =
        isStandaloneSmallIcon ? fullStandaloneSmallIconPadding : fullSatelliteIconPadding;
    smallIcon.setPadding(
        smallIconPadding, smallIconPadding, smallIconPadding, smallIconPadding);
    boolean clipSmallIcon = !isStandaloneSmallIcon;
    smallIcon.setClipToOutline(clipSmallIcon);

    largeIconBackgroundPaint.setAlpha(isStandaloneSmallIcon ? 0 : 255);
  }

  /**
   * Called for both cached and freshly loaded images; the layout is recomputed each time because a
   * null image switches the card to the standalone layout.
   */
  void setLargeIcon(Drawable image, boolean wasLoadedFromCache) {
    this.hasLargeIcon = image != null;
    configureLayout(!hasLargeIcon);

    this.largeIcon.setImageDrawable(image);

    // Only fresh bitmap results are cached; cache hits and non-bitmap drawables are not written
    // back.
    if (!wasLoadedFromCache && image instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
      // The bitmap's byte count is passed as its size in the cache.
      cache.put(deriveCacheKey(id, "largeIcon"), bitmap, bitmap.getByteCount());
    }
  }

  /**
   * Does not change hasLargeIcon, so its layout follows whatever the last setLargeIcon or
   * resetIcons decided.
   */
  void setSmallIcon(Drawable image, boolean wasLoadedFromCache) {
    configureLayout(!hasLargeIcon);

    this.smallIcon.setImageDrawable(image);

    if (!wasLoadedFromCache && image instanceof BitmapDrawable) {
      Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
      cache.put(deriveCacheKey(id, "smallIcon"), bitmap, bitmap.getByteCount());
    }
  }

  void startSmallIconLoad(StreamItemImageProvider smallIconProvider) {
    setNewTask((LoadDrawableCallback cb) -> smallIconProvider.loadSmallIcon(context, cb),
            (Drawable d) -> setSmallIcon(d, false));
  }

  /**
   * The key includes originalRevision, so a new revision of the notification misses the old entry;
   * for example, package pkg, tag t, id 5, notifKey k and revision 2 give "pkg:t:5:k:2:smallIcon".
   * A null id yields a null key.
   */
  private static String deriveCacheKey(StreamItemId id, String icon) {
    return (id == null)
        ? null
        : String.format(
            "%s:%s:%d:%s:%d:%s",
            id.packageName,
            id.tag,
            id.id,
            id.notifKey,
            id.originalRevision,
            icon);
  }

  /** Configure the icon (number + icon group) view size. */
  private void setIconSize(int width, int height) {
    ViewGroup.LayoutParams params = icon.getLayoutParams();
    params.width = width;
    params.height = height;
    icon.setLayoutParams(params);
    // The pivot is at the top centre, so scaling the group shrinks it toward its top middle; for a
    // width of 40, pivotX is 20.
    icon.setPivotX(width / 2);
    icon.setPivotY(0);
  }

  @Override
  public View getSecondaryIconView() {
    // A small icon is reported as secondary only beside a large image, meaning in the satellite
    // layout.
    if (largeIcon.getDrawable() != null) {
      return smallIcon;
    }
    return null;
  }
}
