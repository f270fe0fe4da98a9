/*
 * Parcelable description of a watch face: abstract getters implemented by AutoValue_WatchFaceInfo,
 * plus public final fields set once by the protected constructor. Identity is component plus
 * title, because equals and hashCode use only those two getters. Two entries that differ in
 * priority, subtitle or flags therefore compare equal and collide in sets and maps. writeToParcel
 * and CREATOR must keep the same order of the nine values. Booleans travel as ints 1 or 0, and the
 * creator always rebuilds an AutoValue_WatchFaceInfo.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import java.util.Objects;
import unnamed.WatchFaceInfoBuilder;

@Deprecated
public abstract class WatchFaceInfo implements Parcelable {
  /**
   * The values the picker reads directly: the same as getComponentName(), getTitle(),
   * getPreviewResId(), getIntent() and the retail mode flag.
   */
  public final ComponentName component;
  public final String name;
  public final int previewResId;
  public final Intent wearConfigurationIntent;
  public final boolean isAvailableInRetailMode;

  protected WatchFaceInfo(ComponentName component, String name, int previewResId,
      Intent wearConfigurationIntent, boolean isAvailableInRetailMode) {
    this.component = component;
    this.name = name;
    this.previewResId = previewResId;
    this.wearConfigurationIntent = wearConfigurationIntent;
    this.isAvailableInRetailMode = isAvailableInRetailMode;
  }


  /** Reads the fields in the order writeToParcel writes them. */
  public static final Parcelable.Creator CREATOR =
      new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
          ComponentName componentName = parcel.readParcelable(ComponentName.class.getClassLoader());
          String title = parcel.readString();
          int priority = parcel.readInt();
          // Any nonzero int reads back as true, which covers the 1 that writeToParcel writes for
          // true.
          boolean enabled = parcel.readInt() != 0;
          String subtitle = parcel.readString();
          Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
          boolean featured = parcel.readInt() != 0;
          int previewResId = parcel.readInt();
          boolean availableInRetailMode = parcel.readInt() != 0;
          // The constructor takes the intent second, although it is read sixth from the parcel, so
          // the argument order here differs from the read order.
          return new AutoValue_WatchFaceInfo(
              componentName, intent, title, priority, enabled, subtitle, featured, previewResId,
              availableInRetailMode);
        }

        @Override
        public Object[] newArray(int size) {
          // Returns a WatchFaceInfo[] so that typed arrays of this class can be unparceled.
          return new WatchFaceInfo[size];
        }
      };

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The instanceof test also rejects null and accepts any subclass, so equality holds across
    // implementations.
    if (!(obj instanceof WatchFaceInfo)) {
      return false;
    }
    WatchFaceInfo watchFaceInfo = (WatchFaceInfo) obj;
    // Objects.equals lets a null component or title compare without throwing.
    return Objects.equals(getComponentName(), watchFaceInfo.getComponentName())
        && Objects.equals(getTitle(), watchFaceInfo.getTitle());
  }

  @Override
  public final int hashCode() {
    // Hashes the same two values that equals compares, so equal objects get equal hash codes.
    return Arrays.hashCode(new Object[] {getComponentName(), getTitle()});
  }

  public static WatchFaceInfoBuilder builder() {
    WatchFaceInfoBuilder watchFaceInfoBuilder = new WatchFaceInfoBuilder();
    watchFaceInfoBuilder.setDecomposable(false);
    return watchFaceInfoBuilder;
  }

  public abstract int getPriority();

  public abstract ComponentName getComponentName();

  public abstract Intent getIntent();

  public abstract String getSubtitle();

  @Override
  public final int describeContents() {
    // 0 means the parcel holds no file descriptors or other special objects.
    return 0;
  }

  public abstract String getTitle();

  public abstract boolean isEnabled();

  public abstract boolean isFeatured();

  /** The preview drawable's resource id in the watch face's package, 0 when it has none. */
  public abstract int getPreviewResId();

  /** Whether the face is offered in retail mode. */
  public abstract boolean isAvailableInRetailMode();

  public final String toString() {
    // Requires a non-null component name; flattenToShortString abbreviates the class name when it
    // lies inside the package.
    return "WatchFaceInfo[" + getComponentName().flattenToShortString() + "]";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The flags argument is passed through to the nested parcelables.
    parcel.writeParcelable(getComponentName(), i);
    parcel.writeString(getTitle());
    parcel.writeInt(getPriority());
    parcel.writeInt(isEnabled() ? 1 : 0);
    parcel.writeString(getSubtitle());
    parcel.writeParcelable(getIntent(), i);
    parcel.writeInt(isFeatured() ? 1 : 0);
    parcel.writeInt(getPreviewResId());
    parcel.writeInt(isAvailableInRetailMode() ? 1 : 0);
  }
}
