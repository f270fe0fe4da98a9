/*
 * Supplies one image, the small icon, created from a resource ID in the given Context. Every other
 * image query reports absence: false, null, an empty key set, or an already completed null future.
 * Whether the small icon may be tinted is fixed by the constructor flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/** An input that loads from resources. Currently only the small icon is supported. */
public final class ResourceImageLoader implements StreamItemImageLoader {
  private final Context context;
  /**
   * Zero suppresses the smallIcon line in dump, but blockAndLoadSmallIcon still passes the value
   * to createWithResource.
   */
  private final int smallIconResId;
  private final boolean tintable;

  public ResourceImageLoader(Context context, int smallIconResId, boolean tintable) {
    this.context = context;
    this.smallIconResId = smallIconResId;
    this.tintable = tintable;
  }

  @Override
  public void dump(IndentingPrinter pw) {
    pw.println("resource-based image provider");
    if (smallIconResId != 0) pw.printKeyValue("smallIcon", smallIconResId);
    pw.newline();
  }

  @Override
  public Bitmap blockAndLoadAppIcon() {
    return null;
  }

  @Override
  public CwImage blockAndLoadBigPicture() {
    return null;
  }

  @Override
  public CwImage blockAndLoadLargeIcon() {
    return null;
  }

  @Override
  public CwImage blockAndLoadSmallIcon() {
    // The image is created from the stored resource ID without checking it first, including when
    // the ID is 0.
    return CwImage.createWithResource(context, smallIconResId);
  }

  @Override
  public Bitmap blockAndLoadSupplementalBitmap(String key) {
    return null;
  }

  @Override
  public boolean hasAppIcon() {
    return false;
  }

  @Override
  public boolean hasBigPicture() {
    return false;
  }

  @Override
  public boolean hasLargeIcon() {
    return false;
  }

  @Override
  public boolean hasAnimatedBigPicture() {
    return false;
  }

  @Override
  public boolean isSmallIconTintable() {
    // Returns the flag given at construction, unlike the other loaders here, which answer true.
    return tintable;
  }

  @androidx.annotation.Nullable
  @Override
  public Integer getIconDominantColor() {
    return null;
  }

  @Override
  public ImmutableSet getSupplementalBitmapKeys() {
    return ImmutableSet.of();
  }

  @Override
  public ListenableFuture openBigPictureAsset(ListeningExecutorService executor) {
    // The future is already complete with null, so callers chaining on it continue at once without
    // waiting on the executor.
    return Futures.immediateFuture(null);
  }
}
