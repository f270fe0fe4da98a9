/*
 * Wraps an image held either as an Android Icon or as a Bitmap, tagged by an int type that decides
 * which field is set and which accessors may be called. Static factories pick the form and the
 * type, and getters check the type with Preconditions and throw on a mismatch. writeToParcel
 * writes the type first, then the bitmap or icon, and for URI images the Uri. The Parcel
 * constructor reads them back in that order, and it also accepts negative types whose bitmap bytes
 * arrive through shared memory.
 */
package com.google.android.libraries.wear.wcs.contract.graphic;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.base.Preconditions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.system.ErrnoException;

import java.nio.ByteBuffer;

import unnamed.NamedTask;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.clockwork.common.graphics.Bitmaps;
import unnamed.ScaledBitmaps;

/** An image backed either by an {@link Icon} or by a {@link Bitmap}. */
public final class CwImage implements Parcelable {
  private static final String TAG = "CwImage";
  /**
   * Negative parcel tags for bitmaps sent through SharedMemory; negating one gives the Icon type,
   * so -5 becomes 5 (Icon.TYPE_ADAPTIVE_BITMAP) and -1 becomes 1 (Icon.TYPE_BITMAP).
   */
  private static final int TYPE_ADAPTIVE_BITMAP_SHARED_MEM = -5;
  private static final int TYPE_BITMAP_SHARED_MEM = -1;
  /**
   * Tag for images made from an arbitrary Icon; the code also uses the literal -10, so both must
   * change together.
   */
  private static final int TYPE_ICON = -10;

  /**
   * Either an Icon.TYPE_* value or -10; it selects which of icon and bitmap is set and which
   * getters pass their checks.
   */
  private final int imageType;

  private final Icon icon;
  private final Bitmap bitmap;

  /**
   * Only images built from a content URI, or read from a TYPE_URI parcel, carry a real Uri; others
   * hold Uri.EMPTY.
   */
  private final Uri uri;

  public static CwImage createWithAdaptiveBitmap(Bitmap bitm) {
    Preconditions.checkArgument(bitm != null, "Bitmap must not be null");
    return new CwImage(bitm, Icon.TYPE_ADAPTIVE_BITMAP);
  }

  public static CwImage createWithBitmap(Bitmap bitm) {
    Preconditions.checkArgument(bitm != null, "Bitmap must not be null");
    return new CwImage(bitm, Icon.TYPE_BITMAP);
  }
  public static CwImage createWithContentUri(String uriString) {
    Icon icon = Icon.createWithContentUri(uriString);
    return new CwImage(icon, Uri.parse(uriString));
  }

  public static CwImage createWithContentUri(Uri uri) {
    Icon icon = Icon.createWithContentUri(uri);
    return new CwImage(icon, uri);
  }

  /**
   * Tagged TYPE_URI like content URIs, but through the two-argument constructor, so uri stays
   * Uri.EMPTY and getUri returns it empty.
   */
  public static CwImage createWithFilePath(String path) {
    Icon icon = Icon.createWithFilePath(path);
    return new CwImage(icon, Icon.TYPE_URI);
  }

  /**
   * Whatever kind the Icon is internally, this wrapper records it only as -10.
   */
  public static CwImage createWithIcon(Icon inputIcon) {
    return new CwImage(inputIcon, -10);
  }

  public static CwImage createWithResource(Context context, int resId) {
    Icon icon = Icon.createWithResource(context, resId);
    return new CwImage(icon, Icon.TYPE_RESOURCE);
  }

  public static CwImage createWithResource(String resPackage, int resId) {
    Icon icon = Icon.createWithResource(resPackage, resId);
    return new CwImage(icon, Icon.TYPE_RESOURCE);
  }


  /**
   * Bitmap form: icon is null and uri is Uri.EMPTY.
   */
  private CwImage(Bitmap bitmap, int type) {
    this.icon = null;
    Preconditions.checkNotNull(bitmap);
    this.bitmap = bitmap;
    this.imageType = type;
    this.uri = Uri.EMPTY;
  }

  private CwImage(Icon icon, int type) {
    Preconditions.checkNotNull(icon);
    this.icon = icon;
    this.bitmap = null;
    this.imageType = type;
    this.uri = Uri.EMPTY;
  }

  private CwImage(Icon icon, Uri uri) {
    Preconditions.checkNotNull(icon);
    this.icon = icon;
    this.bitmap = null;
    this.imageType = Icon.TYPE_URI;
    Preconditions.checkNotNull(uri);
    this.uri = uri;
  }

  /**
   * Bitmap types are scaled directly, while Icon-backed types are first loaded as a Drawable and
   * then drawn into a bitmap of width by height. Returns null when the drawable cannot be loaded
   * or the type matches no case, for example a type read from a parcel that none of these cover.
   */
  public Bitmap convertToBitmapAndScale(Context context, int width, int height) {
    switch (imageType) {
      case Icon.TYPE_BITMAP:
      case Icon.TYPE_ADAPTIVE_BITMAP:
        Preconditions.checkNotNull(bitmap, "Bitmap is null for image type %s", typeToString(imageType));
        return Bitmaps.scaleBitmap(bitmap, width, height);
      case Icon.TYPE_RESOURCE:
      case Icon.TYPE_URI:
      case -10:
        Preconditions.checkNotNull(icon, "Icon is null for image type %s", typeToString(imageType));
        Drawable drawable = icon.loadDrawable(context);
        if (drawable == null) {
          return null;
        }
        return ScaledBitmaps.drawableToBitmapScaled(null, width, height, drawable);
      default:
        return null;
    }
  }

  /**
   * Throws IllegalStateException unless the type is TYPE_BITMAP or TYPE_ADAPTIVE_BITMAP.
   */
  public Bitmap getBitmap() {
    Preconditions.checkState(
        imageType == Icon.TYPE_BITMAP || imageType == Icon.TYPE_ADAPTIVE_BITMAP,
        "Can't return Bitmap when image type is %s",
        typeToString(imageType));
    Preconditions.checkNotNull(bitmap, "Bitmap must not be null when image type is %s", typeToString(imageType));
    return bitmap;
  }

  /**
   * Bitmap types fail here with IllegalStateException; loadDrawable applies the same check.
   */
  public Icon getIcon() {
    Preconditions.checkState(
        imageType == Icon.TYPE_RESOURCE || imageType == Icon.TYPE_URI || imageType == -10,
        "Can't loadDrawable when image type is %s",
        typeToString(imageType));
    Preconditions.checkNotNull(icon, "Icon must not be null when image type is %s", typeToString(imageType));
    return icon;
  }

  public int getType() {
    return this.imageType;
  }

  public Drawable loadDrawable(Context context) {
    Preconditions.checkState(
        imageType == Icon.TYPE_RESOURCE || imageType == Icon.TYPE_URI || imageType == -10,
        "Can't loadDrawable when image type is %s",
        typeToString(imageType));
    Preconditions.checkNotNull(icon, "Icon must not be null when image type is %s", typeToString(imageType));
    return icon.loadDrawable(context);
  }

  /**
   * Only checks that an icon is present, so any Icon-backed type passes, and types other than
   * content-URI ones get Uri.EMPTY.
   */
  public Uri getUri() {
    Preconditions.checkNotNull(icon, "Can't return Uri when image type is %s", typeToString(imageType));
    return this.uri;
  }

  /**
   * Asynchronously loads the Drawable of this image.
   *
   * @param executor the {@link ListeningExecutorService} that runs the load.
   * @return the pending result of {@link #loadDrawable(Context)}.
   */
  public ListenableFuture loadDrawableAsync(Context context, ListeningExecutorService executor) {
    // The type checks of loadDrawable run inside the submitted task, not at this call.
    return executor.submit(new NamedTask("CwImage#loadDrawable", () -> loadDrawable(context)));
  }

  public CwImage(Parcel parcel) {
    Preconditions.checkNotNull(parcel);

    // The leading int decides how the rest of the parcel is read, so it must match what
    // writeToParcel wrote first.
    int type = parcel.readInt();

    if (type == -5 || type == -1) {
      // SharedMemory exists only from API 27 (O_MR1), so older releases reject these tags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        // The bitmap bytes were passed in shared memory instead of inline in the parcel.
        ByteBuffer buffer = null;

          try {
            try (SharedMemory sharedMem =
                (SharedMemory) parcel.readParcelable(SharedMemory.class.getClassLoader())) {
              if (sharedMem == null) {
                throw new IllegalArgumentException("Cannot decode Bitmap from Parcel");
              }
              // The mapped bytes are copied into an array and decoded with BitmapFactory, so they
              // must hold an encoded image; the finally block unmaps the buffer even when decoding
              // fails.
              buffer = sharedMem.mapReadOnly();
              int length = buffer.remaining();
              byte[] bytes = new byte[length];
              buffer.get(bytes);
              this.bitmap = BitmapFactory.decodeByteArray(bytes, 0, length);
              // For example, tag -1 becomes 1, Icon.TYPE_BITMAP, so the result behaves like an
              // inline bitmap.
              this.imageType = -type;
            }
          } catch (ErrnoException e) {
            throw new IllegalArgumentException("Cannot decode Bitmap from Parcel", e);
          } finally {
            if (buffer != null) {
              SharedMemory.unmap(buffer);
            }
          }
          this.icon = null;
          this.uri = Uri.EMPTY;
      } else {
        throw new IllegalArgumentException("CwImage Parcel was created for Android >= O MR1, but is consumed by Android < O MR1");
      }
    } else if (type == Icon.TYPE_BITMAP || type == Icon.TYPE_ADAPTIVE_BITMAP) {
      this.imageType = type;
      this.bitmap = (Bitmap) parcel.readParcelable(
          Bitmap.class.getClassLoader());
      this.icon = null;
      this.uri = Uri.EMPTY;
    } else {
      this.imageType = type;
      this.bitmap = null;

      // Every other type, including -10 and TYPE_RESOURCE, carries an Icon next, and a null Icon
      // throws NullPointerException.
      Icon icon = (Icon) parcel.readParcelable(Icon.class.getClassLoader());
      Preconditions.checkNotNull(icon);
      this.icon = icon;
      Uri uri;
      // Only TYPE_URI parcels carry a trailing Uri, matching writeToParcel.
      if (this.imageType == Icon.TYPE_URI) {
        uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        Preconditions.checkNotNull(uri);
      } else {
        uri = Uri.EMPTY;
      }
      this.uri = uri;
    }
  }

  /**
   * Names the type for precondition messages; unlisted types such as Icon.TYPE_DATA show as
   * UNKNOWN.
   */
  private static String typeToString(int type) {
    switch (type) {
      case -10:
        return "ICON";
      case Icon.TYPE_BITMAP:
        return "BITMAP";
      case Icon.TYPE_RESOURCE:
        return "RESOURCE";
      case Icon.TYPE_URI:
        return "URI";
      case Icon.TYPE_ADAPTIVE_BITMAP:
        return "BITMAP_MASKABLE";

      default:
        return "UNKNOWN";
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the inline form in the order the Parcel constructor reads it: type, then bitmap or
    // icon, then the Uri for TYPE_URI.
    int type2 = this.imageType;
    if (type2 == Icon.TYPE_BITMAP || type2 == Icon.TYPE_ADAPTIVE_BITMAP) {
      if (bitmap != null) {
        Bitmap bitmapValue = this.bitmap;
        dest.writeInt(type2);
        dest.writeParcelable(bitmapValue, flags);
        return;
      }
      // Throws rather than write a bitmap type with no bitmap after it.
      throw new IllegalStateException("Bitmap must not be null when image type is bitmap");
    }

    dest.writeInt(type2);
    dest.writeParcelable(icon, flags);
    if (this.imageType == Icon.TYPE_URI) {
      dest.writeParcelable(this.uri, flags);
    }
  }

  /**
   * Android looks up this static field to rebuild CwImage objects from a Parcel, through the
   * Parcel constructor.
   */
  public static final Creator CREATOR = new Creator() {

    @Override
    public CwImage createFromParcel(Parcel source) {
      return new CwImage(source);
    }

    @Override
    public CwImage[] newArray(int size) {
      return new CwImage[size];
    }
  };
}
