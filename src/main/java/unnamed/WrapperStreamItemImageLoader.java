/*
 * Serves a remote stream item's images from HomeHelper sources, one per image kind plus
 * supplemental images keyed by name. loadAsset blocks on a helper's first result to get bytes,
 * decodes them, records the log2 of the bitmap's size, and scales it to fit a square as wide as
 * the density-scaled display. A missing helper means no image. A read failure is logged, reported
 * through the logger, and yields null. The big picture can also be opened as a file asset from the
 * helper's second result, chained on a caller-supplied executor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.math.IntMath;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.Map;

/**
 * Image provider for loading assets from a set of {@link HomeHelper}s.
 */
public final class WrapperStreamItemImageLoader implements StreamItemImageLoader {
  private final RemoteStreamItemId streamItemId;
  private final HomeHelper bigPicture;
  private final HomeHelper largeIcon;
  private final HomeHelper smallIcon;
  private final HomeHelper appIcon;
  private final Map<String, HomeHelper> supplementalBitmaps;
  /**
   * Passed through unchanged by getIconDominantColor; null means no color is known.
   */
  private final @androidx.annotation.Nullable Integer dominantColor;
  private final SyncManager logger;
  private final Resources resources;

  public WrapperStreamItemImageLoader(
      Resources resources,
      RemoteStreamItemId streamItemId,
      HomeHelper bigPicture,
      HomeHelper largeIcon,
      HomeHelper smallIcon,
      HomeHelper appIcon,
      Integer dominantColor,
      Map<String, HomeHelper> supplementalBitmaps,
      SyncManager logger) {

    this.resources = resources;
    this.streamItemId = streamItemId;
    this.bigPicture = bigPicture;
    this.largeIcon = largeIcon;
    this.smallIcon = smallIcon;
    this.appIcon = appIcon;
    this.dominantColor = dominantColor;
    this.supplementalBitmaps = supplementalBitmaps;
    this.logger = logger;
  }

  private Bitmap loadAsset(HomeHelper helper) {
    // A null helper means no such image; this also covers supplemental keys absent from the map.
    if (helper == null) {
      return null;
    }

    try {
      // Blocks the calling thread until the first result arrives; a failed future surfaces as an
      // IOException, handled below.
      byte[] assetBytes = (byte[]) Futures.getChecked(helper.getFirstResult(), IOException.class);
      int displayWidth = WearUtils.getDensityScaledWidth(resources.getDisplayMetrics());

      Bitmap bitmap = null;
      Bitmap decodedBitmap = null;
      SyncManager logger = this.logger;
      try {
        // decodeByteArray returns null for bytes it cannot decode, which leaves bitmap null.
        decodedBitmap =
            BitmapFactory.decodeByteArray(assetBytes, 0, assetBytes.length);
      } catch (IllegalStateException e) {
        LogUtil.errorWithThrowable("WrapperAssetLoader", e, "Failed to load asset");
      }

      if (decodedBitmap != null) {
        int sizeInBytes = decodedBitmap.getByteCount();
        // Records the size as floor(log2(bytes)); for example, 1,048,576 bytes is recorded as 20.
        logger.dispatchEvent(WearHistogram.WEAR_STREAM_ASSET_SIZE, IntMath.log2(sizeInBytes, RoundingMode.FLOOR));
        // Both bounds are displayWidth, so the bitmap is fitted into a square as wide as the
        // display.
        bitmap = WearUtils.scaleBitmapToFit(decodedBitmap, displayWidth, displayWidth);
        // The decoded bitmap is recycled only when scaling produced a new one; recycling it when
        // it is the returned bitmap would free the result.
        if (decodedBitmap != bitmap) {
          decodedBitmap.recycle();
        }
      }
      return bitmap;
    } catch (IOException e) {
      LogUtil.warnWithThrowable(
          "WrapperAssetLoader",
          e,
          "Exception loading asset for remote item " + streamItemId.toString());
      // Reports the load-failure event code by passing it to logger.unregister.
      logger.unregister(WearEventCode.WEAR_HOME_STREAM_ASSET_ICON_LOAD_FAIL);
      return null;
    }
  }

  @Override
  public void dump(IndentingPrinter pw) {
    pw.println("asset-based image provider");
    // appIcon and supplemental bitmaps are not listed in the dump.
    if (bigPicture != null) pw.printKeyValue("bigPicture", bigPicture);
    if (largeIcon != null) pw.printKeyValue("largeIcon", largeIcon);
    if (smallIcon != null) pw.printKeyValue("smallIcon", smallIcon);
    pw.newline();
  }

  @Override
  public @androidx.annotation.Nullable Bitmap blockAndLoadAppIcon() {
    return loadAsset(appIcon);
  }

  @Override
  public @androidx.annotation.Nullable CwImage blockAndLoadBigPicture() {
    Bitmap bitmap = loadAsset(bigPicture);
    return bitmap == null ? null : CwImage.createWithBitmap(bitmap);
  }

  @Override
  public @androidx.annotation.Nullable CwImage blockAndLoadLargeIcon() {
    Bitmap bitmap = loadAsset(largeIcon);
    return bitmap == null ? null : CwImage.createWithBitmap(bitmap);
  }

  @Override
  public @androidx.annotation.Nullable CwImage blockAndLoadSmallIcon() {
    Bitmap bitmap = loadAsset(smallIcon);
    return bitmap == null ? null : CwImage.createWithBitmap(bitmap);
  }

  @Override
  public @androidx.annotation.Nullable Bitmap blockAndLoadSupplementalBitmap(
      String key) {
    // Map.get returns null for an unknown key, which makes loadAsset return null.
    return loadAsset(supplementalBitmaps.get(key));
  }

  @Override
  public boolean hasAppIcon() {
    return appIcon != null;
  }

  @Override
  public boolean hasBigPicture() {
    return bigPicture != null;
  }

  @Override
  public boolean hasLargeIcon() {
    return largeIcon != null;
  }

  @Override
  public boolean hasAnimatedBigPicture() {
    return false;
  }

  @Override
  public boolean isSmallIconTintable() {
    return true;
  }

  @Override
  public @androidx.annotation.Nullable Integer getIconDominantColor() {
    return dominantColor;
  }

  @Override
  public ImmutableSet getSupplementalBitmapKeys() {
    // The key set is copied, so callers get a snapshot that later map changes do not affect.
    return ImmutableSet.copyOf(supplementalBitmaps.keySet());
  }

  @Override
  public ListenableFuture openBigPictureAsset(ListeningExecutorService executor) {
    // With no big picture, callers get a future already completed with null.
    if (bigPicture == null) {
      return Futures.immediateFuture(null);
    }

    ListenableFuture futureAsset;
    try {
      // The call may throw IOException without declaring it.
      if (false) {
        throw (IOException) null;
      }
      futureAsset = bigPicture.getSecondResult();
    } catch (IOException e) {
      LogUtil.warnWithThrowable(
          "WrapperAssetLoader",
          e,
          "Cannot load the big picture asset for remote notification id: " + streamItemId.toString());
      // The failure is replaced by a null future so that the chaining below still takes place.
      futureAsset = Futures.immediateFuture(null);
    }
    // The asset future is mapped through ResultMapper3.TO_ASSET_FILE on the given executor, with
    // the method name as the label.
    return WearUtils.chainWithPath(
        futureAsset,
        ResultMapper3.TO_ASSET_FILE,
        executor,
        "WrapperAssetLoader#openBigPictureAsset");
  }
}
