/*
 * Supplies a notification's images by reading them from the Notification object and its extras
 * bundle, trying several sources in a fixed order for each image. Icon objects and drawables
 * become bitmaps through loadIconBitmap and drawableToBitmap, which can scale results to fit
 * within 640x400. Resource IDs are resolved against the posting package's own Context, and the app
 * icon comes from the package manager. Supplemental bitmaps and animated big pictures are never
 * offered. A failed package or resource lookup is logged and yields null.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Image provider for loading the images directly from a {@link Notification}'s members.
 */
public final class NotificationImageLoader implements StreamItemImageLoader {
  private final Context context;
  private final String packageName;
  private final Notification notification;
  /**
   * Captured once from notification.extras at construction and may be null, so most readers check
   * it before use.
   */
  private final Bundle extras;

  public NotificationImageLoader(
      Context context,
      Notification notification,
      String packageName) {
    this.context = context;
    this.packageName = packageName;
    this.notification = notification;
    this.extras = notification.extras;
  }

  private Bitmap loadResourceIcon(int id) {
    // Zero means no icon; blockAndLoadSmallIcon passes 0 here when neither the extras nor
    // notification.icon supplied one.
    if (id == 0) {
      return null;
    }
    Context packageContext;
    try {
      // The ID belongs to the posting package, so it must be resolved against that package's
      // resources, not this app's.
      packageContext = context.createPackageContext(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.error(
          "NotifImageProvider", "Could not get package context for " + packageName);
      return null;
    }

    try {
      Resources res = packageContext.getResources();
      Drawable icon = ResourcesCompat.getDrawable(res, id, null);
      // Passing false returns a resource BitmapDrawable at full size, while other drawable types
      // are still rendered and scaled by drawableToBitmap.
      return drawableToBitmap(icon, false);
    } catch (Resources.NotFoundException e) {
      LogUtil.warn("NotifImageProvider", "Could not find icon ID " + id + " for " + packageName);
      return null;
    }
  }

  /** Scales the bitmap down if it's too big. */
  private static Bitmap scaleDownBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }

    // Example: a 600x400 bitmap is returned unchanged; an 800x300 bitmap goes to scaleBitmapToFit
    // with bounds 640x400.
    if (bitmap.getWidth() <= 640 && bitmap.getHeight() <= 400) {
      return bitmap;
    }

    Bitmap scaleToFitBitmap = WearUtils.scaleBitmapToFit(bitmap, 640,
        400);
    // The guard keeps the message concatenation from running unless debug logging is on for this
    // tag.
    if (LogUtil.isDebuggable("NotifImageProvider"))         {
      LogUtil.debugLoggable("NotifImageProvider", "scaling large bitmap: "
          + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> "
          + scaleToFitBitmap.getWidth() + "x" + scaleToFitBitmap.getHeight());
    }
    return scaleToFitBitmap;
  }

  private static final Bitmap drawableToBitmap(Drawable drawable, boolean scaleDownLargeBitmaps) {
    if (drawable == null) {
      return null;
    }
    if (drawable instanceof BitmapDrawable) {
      // Only the BitmapDrawable path honours the flag; the bitmap is taken from the drawable and
      // not redrawn.
      return scaleDownLargeBitmaps ? scaleDownBitmap(((BitmapDrawable) drawable).getBitmap()) : ((BitmapDrawable) drawable).getBitmap();
    }
    // Any other drawable is drawn through drawableToBitmapSized at 640 and then always passed
    // through scaleDownBitmap.
    return scaleDownBitmap(WearUtils.drawableToBitmapSized(640, drawable));
  }

  private static final Bitmap loadIconBitmap(Context context, Object iconStruct) {
    // A Bitmap is returned as is, an Icon is loaded and scaled down if large, and any other value,
    // including null, gives null.
    if (iconStruct instanceof Bitmap) {
      return (Bitmap) iconStruct;
    } else if (iconStruct instanceof Icon) {
      return drawableToBitmap(((Icon) iconStruct).loadDrawable(context), true);
    }
    return null;
  }

  @Override
  public Bitmap blockAndLoadAppIcon() {
    try {
      // The application icon is scaled down if large; an unknown package is logged below and
      // yields null.
      return drawableToBitmap(
          context.getPackageManager().getApplicationIcon(packageName),
          true);
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.errorWithThrowable(
          "NotifImageProvider",
          e,
          "Could not get application icon for " + packageName);
      return null;
    }
  }

  @Override
  public Bitmap blockAndLoadSupplementalBitmap(String key) {
    return null;
  }

  @Override
  public boolean hasAppIcon() {
    // Reported as present even though blockAndLoadAppIcon returns null when the package cannot be
    // found.
    return true;
  }

  @Override
  public boolean hasBigPicture() {
    return extras != null && extras.getParcelable("android.picture") != null;
  }

  @Override
  public boolean hasLargeIcon() {
    // Checks the same three sources that blockAndLoadLargeIcon tries.
    return (extras != null && extras.get("android.largeIcon") != null)
        || notification.getLargeIcon() != null
        || notification.largeIcon != null;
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
  public void dump(IndentingPrinter pw) {
    pw.println("Notification images from package " + packageName);
  }

  @Override
  public CwImage blockAndLoadLargeIcon() {
    // Tries sources in order: the Icon from getLargeIcon, then the "android.largeIcon" extra
    // (Bitmap or Icon), then the largeIcon field.
    Bitmap iconBitmap = loadIconBitmap(context, notification.getLargeIcon());

    if (iconBitmap != null) {
      return CwImage.createWithBitmap(iconBitmap);
    }
    if (extras != null && extras.containsKey("android.largeIcon")) {
      iconBitmap =
          loadIconBitmap(context, extras.getParcelable("android.largeIcon"));
      if (iconBitmap != null) {
        return CwImage.createWithBitmap(iconBitmap);
      }
    }
    iconBitmap = notification.largeIcon;
    return iconBitmap != null ? CwImage.createWithBitmap(iconBitmap) : null;
  }

  @Override
  public CwImage blockAndLoadSmallIcon() {
    // Tries sources in order: the Wear ICON_BITMAP extra, then the Icon from getSmallIcon, then a
    // resource ID from the "android.icon" extra or notification.icon.
    if (extras != null && extras.containsKey("com.google.android.wearable.stream.ICON_BITMAP")) {
      Bitmap iconBitmap =
          (Bitmap) extras.getParcelable("com.google.android.wearable.stream.ICON_BITMAP");
      if (iconBitmap != null) {
        return CwImage.createWithBitmap(iconBitmap);
      }
    }

    if (notification.getSmallIcon() != null) {
      Bitmap iconBitmap = loadIconBitmap(context, notification.getSmallIcon());

      if (iconBitmap != null) {
        return CwImage.createWithBitmap(iconBitmap);
      }
    }

    int id = 0;
    if (extras != null) {
      // getInt returns 0 for a missing key, which triggers the fallback to notification.icon
      // below.
      id = extras.getInt("android.icon");
    }
    if (id == 0) {
      id = notification.icon;
    }

    Bitmap resourceBitmap = loadResourceIcon(id);
    return resourceBitmap != null ? CwImage.createWithBitmap(resourceBitmap) : null;
  }

  @Override
  public CwImage blockAndLoadBigPicture() {
    Bitmap picture = (Bitmap) extras.getParcelable("android.picture");
    return picture != null ? CwImage.createWithBitmap(picture) : null;
  }

  @Override
  public ListenableFuture openBigPictureAsset(ListeningExecutorService executor) {
    return Futures.immediateFuture(null);
  }

  @Override
  public Integer getIconDominantColor() {
    // The containsKey check lets the method return null when the color is absent; getInt alone
    // would return 0, which cannot be told apart from a real color.
    if (extras.containsKey(
        "com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR")) {
      return extras.getInt(
          "com.google.android.wearable.stream.extra.ICON_DOMINANT_COLOR");
    }
    return null;
  }

  @Override
  public ImmutableSet getSupplementalBitmapKeys() {
    return ImmutableSet.of();
  }
}
