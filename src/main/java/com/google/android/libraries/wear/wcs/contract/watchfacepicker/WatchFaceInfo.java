package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import java.util.Objects;
import com.google.common.base.Strings;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;


/** Metadata about a watch face app on Wear. */
public abstract class WatchFaceInfo implements Parcelable {

  /** Special category value to mark a watch face as empty. */
  public static final String METADATA_VALUE_CATEGORY_EMPTY = "empty_category_meta";

  /** Special category value to mark a watch face as hidden. */
  public static final String METADATA_VALUE_CATEGORY_HIDDEN = "hidden_category_meta";

  /** Metadata key for the category of a watch face. */
  public static final String METADATA_KEY_CATEGORY = "com.google.android.wearable.watchface.category";

  /** Metadata key for the decomposability of a watch face. */
  public static final String METADATA_KEY_DECOMPOSABLE =
      "com.google.android.wearable.watchface.decomposable";

  /**
   * Key in {@link #getExtras} mapping to {@code 1} or {@code 0} to indicate if the watch face
   * allows multiple instances of itself.
   */
  public static final String METADATA_KEY_MULTIPLE_FAVORITES_OPT_IN =
      "androidx.wear.watchface.MULTIPLE_INSTANCES_ALLOWED";

  /** Metadata key to indicate if the watch face supports flavors. */
  public static final String METADATA_KEY_FLAVORS_SUPPORTED =
      "androidx.wear.watchface.FLAVORS_SUPPORTED";

  /**
   * Equality uses only the component and the name. Preview, category, SDK version, flags, intent
   * and extras are ignored, so two infos that differ only in those compare equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    if (!(o instanceof WatchFaceInfo)) {
      return false;
    }
    WatchFaceInfo that = (WatchFaceInfo) o;

    return Objects.equals(this.getComponent(), that.getComponent())
        && Objects.equals(this.getName(), that.getName());
  }

  /**
   * Returns a hash code value for the combination of a {@link WatchFaceInfo}'s unique identifier
   * fields.
   */
  @SuppressWarnings("JdkObsolete") // Arrays.hashCode is not obsolete
  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, so equal infos always hash alike.
    return Arrays.hashCode(new Object[] {getComponent(), getName()});
  }

  /**
   * Write order is the wire format. createFromParcel reads these fields in exactly this order, so
   * adding or moving a field here needs the same change there. Booleans travel as 1 or 0 ints.
   */
  @Override
  public final void writeToParcel(Parcel out, int i) {
    out.writeParcelable(getComponent(), i);
    out.writeString(getName());
    out.writeInt(getPreviewResId());
    out.writeInt(getIsAvailableInRetailMode() ? 1 : 0);
    out.writeString(getCategory());
    out.writeParcelable(getWearConfigurationIntent(), i);
    out.writeInt(isDecomposable() ? 1 : 0);
    out.writeInt(getWatchFaceSdkVersion());

    // A null extras is replaced with an empty bundle, so a bundle is always written and the opt-in
    // flag always has somewhere to go.
    Bundle extras = getExtras();
    if (extras == null) {
      extras = new Bundle();
    }
    // The multiple-favorites and flavors flags travel inside the extras bundle.
    extras.putInt(METADATA_KEY_MULTIPLE_FAVORITES_OPT_IN, getMultipleFavoritesOptIn() ? 1 : 0);
    extras.putInt(METADATA_KEY_FLAVORS_SUPPORTED, getFlavorsSupported() ? 1 : 0);
    out.writeBundle(extras);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * {@code Parcelable} creator for creating instances of {@link WatchFaceInfo} from
   * {@link Parcel}s.
   */
  public static final Parcelable.Creator<WatchFaceInfo> CREATOR =
      new Parcelable.Creator<WatchFaceInfo>() {
        @Override
        public WatchFaceInfo createFromParcel(Parcel in) {
          // Reads must mirror the order used by writeToParcel. A mismatch shifts every later
          // field.
          WatchFaceInfo$Builder builder =
              WatchFaceInfo.newBuilder()
                  .setComponent(in.readParcelable(ComponentName.class.getClassLoader()))
                  .setName(Strings.nullToEmpty(in.readString()))
                  .setPreviewResId(in.readInt())
                  .setIsAvailableInRetailMode(1 == in.readInt())
                  .setCategory(in.readString())
                  .setWearConfigurationIntent(in.readParcelable(Intent.class.getClassLoader()))
                  .setDecomposable(1 == in.readInt())
                  .setWatchFaceSdkVersion(in.readInt());

          // The multiple-favorites and flavors flags are recovered from this bundle. A missing key
          // reads as 0, which gives false.
          Bundle bundle = in.readBundle(getClass().getClassLoader());
          // This shouldn't actually happen because we write a Bundle to the Parcel
          if (bundle != null) {
            builder.setMultipleFavoritesOptIn(
                bundle.getInt(METADATA_KEY_MULTIPLE_FAVORITES_OPT_IN, 0) == 1);
            builder.setFlavorsSupported(bundle.getInt(METADATA_KEY_FLAVORS_SUPPORTED, 0) == 1);
          }
          // The bundle is kept as extras with the opt-in key still inside it.
          return builder.setExtras(bundle).createWatchFaceInfo();
        }

        @Override
        public WatchFaceInfo[] newArray(int size) {
          return new WatchFaceInfo[size];
        }
      };

  /** The {@link ComponentName} of the watch face app. */
  public abstract ComponentName getComponent();

  /** The name of the watch face. */
  public abstract String getName();

  /** The id of the watchfaces preview. */
  public abstract int getPreviewResId();

  /** Whether this watch face is available in retail mode. */
  public abstract boolean getIsAvailableInRetailMode();

  /** The category of the watch face. */
  public abstract String getCategory();

  /** An intent that can be used to configure this watch face. */
  public abstract Intent getWearConfigurationIntent();

  /** True if this watch face is decomposable. */
  public abstract boolean isDecomposable();

  /** The version of the SDK used to build this watchface. One of {@link WatchFaceSdkVersion}. */
  public abstract int getWatchFaceSdkVersion();

  /** True if this watch face allows the addition of multiple of its instances. */
  public abstract boolean getMultipleFavoritesOptIn();

  /** True if this androidX watch face supports flavors */
  public abstract boolean getFlavorsSupported();

  /** Any extra metadata for the watch face. */
  public abstract Bundle getExtras();

  public abstract WatchFaceInfo$Builder toBuilder();

  /**
   * Returns a new builder that is not decomposable, uses the wearable-support SDK version and
   * supports neither multiple favorites nor flavors.
   */
  public static WatchFaceInfo$Builder newBuilder() {
    return new AutoValue_WatchFaceInfo$Builder()
        .setDecomposable(false)
        .setWatchFaceSdkVersion(WatchFaceSdkVersion.WEARABLE_SUPPORT)
        .setMultipleFavoritesOptIn(false)
            .setFlavorsSupported(false);
  }

  /** Returns a new non-configurable version of this {@link WatchFaceInfo}. */
  public final WatchFaceInfo asNonConfigurable() {
    // Copies every field through toBuilder and clears only the configuration intent. The result
    // still equals this info, because the intent is not part of equality.
    return toBuilder().setWearConfigurationIntent(null).createWatchFaceInfo();
  }

  @Override
  public final String toString() {
    // Shows only the component, so it requires a non-null component.
    return "WatchFaceInfo[" + getComponent().flattenToShortString() + "]";
  }
}
