/*
 * Captures which images a stream item has, whether its small icon may be tinted, its icon dominant
 * color and its supplemental bitmap names as one immutable value that can cross a Parcel. Every
 * method that would load actual image data throws UnsupportedOperationException. The static from
 * method snapshots any other StreamItemImageLoader into this form. writeToParcel writes the six
 * values in a fixed order, and CREATOR reads them back in that same order. Equality and hashing
 * cover the same six fields.
 */
package com.google.android.libraries.wear.wcs.contract.notification.imageloader;

import java.util.Objects;
import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;

import java.util.Arrays;
import java.util.Iterator;

import unnamed.NotificationParcels;
import unnamed.IndentingPrinter;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Parcelable description of the images of a single stream item. The images themselves are loaded
 * through the WCS API.
 */
public final class WcsNotificationItemImageLoader implements StreamItemImageLoader, Parcelable {
  /**
   * Copies only the source loader's answers, never its images. A null dominant color is stored as
   * 0, which getIconDominantColor turns back into null. hasAnimatedBigPicture is not copied.
   */
  public static WcsNotificationItemImageLoader from(StreamItemImageLoader loader) {
    int dominantColor = MoreObjects.firstNonNull(loader.getIconDominantColor(), 0);
    return new WcsNotificationItemImageLoader(
        loader.hasBigPicture(),
        loader.hasLargeIcon(),
        loader.isSmallIconTintable(),
        loader.hasAppIcon(),
        dominantColor,
        loader.getSupplementalBitmapKeys());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    WcsNotificationItemImageLoader that = (WcsNotificationItemImageLoader) obj;
    // Compares exactly the six fields that hashCode hashes, so equal objects get equal hash codes.
    // The key sets compare by content.
    return hasBigPicture == that.hasBigPicture
        && hasLargeIcon == that.hasLargeIcon
        && isSmallIconTintable == that.isSmallIconTintable
        && hasAppIcon == that.hasAppIcon
        && iconDominantColor == that.iconDominantColor
        && Objects.equals(supplementalBitmapKeys, that.supplementalBitmapKeys);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(
        new Object[] {
          hasBigPicture,
          hasLargeIcon,
          isSmallIconTintable,
          hasAppIcon,
          iconDominantColor,
          supplementalBitmapKeys
        });
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order is the parcel layout: four booleans, an int, a count, then that many strings.
    // createFromParcel reads in exactly this order, so any change must be made in both places.
    NotificationParcels.writeBoolean(hasBigPicture(), dest);
    NotificationParcels.writeBoolean(hasLargeIcon(), dest);
    NotificationParcels.writeBoolean(isSmallIconTintable(), dest);
    NotificationParcels.writeBoolean(hasAppIcon(), dest);
    Integer dominantColor = getIconDominantColor();
    // An absent color is written as 0. On reading, 0 is reported as null again, so a source color
    // of exactly 0 also comes back as null.
    dest.writeInt(dominantColor == null ? 0 : dominantColor);
    ImmutableSet keys = getSupplementalBitmapKeys();
    // A null key set is written as a count of 0 and is read back as an empty set. Example: keys
    // {"a", "b"} are written as 2, "a", "b".
    if (keys == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(keys.size());
      Iterator iterator = keys.iterator();
      while (iterator.hasNext()) {
        dest.writeString((String) iterator.next());
      }
    }
  }

  public static final Creator CREATOR =
      new Creator<WcsNotificationItemImageLoader>() {

        @Override
        public WcsNotificationItemImageLoader createFromParcel(Parcel source) {
          boolean bigPicture = NotificationParcels.readBoolean(source);
          boolean largeIcon = NotificationParcels.readBoolean(source);
          boolean smallIconTintable = NotificationParcels.readBoolean(source);
          boolean appIcon = NotificationParcels.readBoolean(source);
          int iconDominantColor = source.readInt();
          ImmutableSet.Builder suppBitmapsBuilder = new ImmutableSet.Builder();
          // The count tells how many strings follow. A count of 0 builds an empty set, and a
          // repeated name is kept once by the set builder.
          int count = source.readInt();
          for (int i = 0; i < count; i++) {
            suppBitmapsBuilder.add(source.readString());
          }
          ImmutableSet suppBitmaps = suppBitmapsBuilder.build();
          return new WcsNotificationItemImageLoader(
              bigPicture,
              largeIcon,
              smallIconTintable,
              appIcon,
              iconDominantColor,
              suppBitmaps);
        }

        @Override
        public WcsNotificationItemImageLoader[] newArray(int size) {
          return new WcsNotificationItemImageLoader[size];
        }
      };

  /**
   * The key set is stored as given, and null is accepted. equals handles null through
   * Objects.equals, and writeToParcel writes null as a count of 0.
   */
  public WcsNotificationItemImageLoader(
      boolean hasBigPicture,
      boolean hasLargeIcon,
      boolean isSmallIconTintable,
      boolean hasAppIcon,
      int iconDominantColor,
      ImmutableSet supplementalBitmapKeys) {
    this.hasBigPicture = hasBigPicture;
    this.hasLargeIcon = hasLargeIcon;
    this.isSmallIconTintable = isSmallIconTintable;
    this.hasAppIcon = hasAppIcon;
    this.iconDominantColor = iconDominantColor;
    this.supplementalBitmapKeys = supplementalBitmapKeys;
  }

  private final boolean hasBigPicture;
  private final boolean hasLargeIcon;
  private final boolean isSmallIconTintable;
  private final boolean hasAppIcon;
  private final int iconDominantColor;
  private final ImmutableSet supplementalBitmapKeys;

  /**
   * This object holds only flags and names, so each image-loading method throws. Callers should
   * check the has* flags and load images through the WCS API.
   */
  @Override
  public Bitmap blockAndLoadAppIcon() {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public Bitmap blockAndLoadSupplementalBitmap(String name) {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public CwImage blockAndLoadBigPicture() {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public ListenableFuture openBigPictureAsset(ListeningExecutorService taskExecutor) {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public CwImage blockAndLoadLargeIcon() {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public CwImage blockAndLoadSmallIcon() {
    throw new UnsupportedOperationException("Use WCS API to load notification image");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Integer getIconDominantColor() {
    // A stored 0 means no color and returns null. Any other value, such as -13421773, is returned
    // boxed.
    return iconDominantColor == 0 ? null : iconDominantColor;
  }

  @Override
  public ImmutableSet getSupplementalBitmapKeys() {
    return supplementalBitmapKeys;
  }

  @Override
  public boolean hasAppIcon() {
    return hasAppIcon;
  }

  @Override
  public boolean hasBigPicture() {
    return hasBigPicture;
  }

  @Override
  public boolean hasAnimatedBigPicture() {
    // This flag is neither stored nor parcelled, so the result is false whatever the source loader
    // reported.
    return false;
  }

  @Override
  public boolean hasLargeIcon() {
    return hasLargeIcon;
  }

  @Override
  public boolean isSmallIconTintable() {
    return isSmallIconTintable;
  }

  @Override
  public void dump(IndentingPrinter printer) {
    printer.println("WCS image provider");
    printer.printKeyValue("hasBigPicture", hasBigPicture());
    printer.printKeyValue("hasLargeIcon", hasLargeIcon());
    printer.printKeyValue("isSmallIconTintable", isSmallIconTintable());
    printer.printKeyValue("hasAppIcon", hasAppIcon());
    printer.printKeyValue("iconDominantColor", getIconDominantColor());
    printer.newline();
  }
}
