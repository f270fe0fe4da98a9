package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Comparator;
import java.util.Set;

/**
 * A Tiles service as represented on the Wear side: its component, labels, icon, config action and
 * other metadata.
 *
 * <p>This is a value object.
 */
@AutoValue
public abstract class TileProvider implements Parcelable {
  private static final String TAG = "TileProvider";
  /** The value for {@link Builder#setIconResId(int)} representing no icon for the tile. */
  public static final int NO_ICON_RES_ID = 0;
  /**
   * TileProviderCreator reads the preview image using this same literal key, so both must change
   * together.
   */
  private static final String EXTRAS_PREVIEW_IMAGE_KEY = "preview_image";

  /** Gets the component name of the tile service. */
  public abstract ComponentName getComponentName();

  /** Gets the application name. */
  public abstract String getAppLabel();

  /**
   * @return the label for this tile, may be empty if the service provides no label.
   */
  public abstract String getTileLabel();

  /**
   * @return the tile description for this tile, may be empty if the service provides no
   *     description.
   */
  public abstract String getTileDescription();

  /**
   * @return the customized icon resource ID supplied by the tile provider. The value will be
   *     {@link #NO_ICON_RES_ID} when the provider does not supply an icon resource.
   */
  public abstract int getIconResId();

  /**
   * @return the preview image to display, or null if the provider has no preview image.
   */
  @Nullable
  public Icon getPreviewImage() {
    return previewImage;
  }

  /**
   * This plain field sits outside the AutoValue properties. It is not part of the generated
   * equals, hashCode or toString, so two providers differing only in preview image compare equal.
   */
  Icon previewImage;

  /**
   * @return a config Action for this tile provider, may be an empty string if the tile has no
   *     config Action, indicated by {@link #hasConfigAction()} returning false.
   */
  public abstract String getConfigAction();

  /**
   * Indicates whether this provider implementation exposes a configuration action.
   *
   * @return {@code true} if this Tiles provider implements a config Action, {@code false}
   *     otherwise
   */
  public boolean hasConfigAction() {
    // A null or empty config action both count as having no action.
    return !TextUtils.isEmpty(getConfigAction());
  }

  /** @return whether this tile has a high cost to display. */
  public abstract boolean getIsHighCost();

  /** Implementation must be one of {@link TileType} */
  public abstract int getTileType();

  /** @return whether this tile supports multi-instances */
  public abstract boolean getIsMultiInstancesSupported();

  /**
   * @return a new {@link Builder} using this instance as the starting state
   */
  public abstract TileProvider.Builder autoToBuilder();

  public Builder toBuilder() {
    // autoToBuilder copies only AutoValue properties. Without the next line the preview image
    // would be dropped.
    Builder builder = autoToBuilder();
    builder.previewImage = previewImage;
    return builder;
  }

  /** Creates a basic builder with empty strings and {@link #NO_ICON_RES_ID}. */
  public static Builder builder() {
    // Every property except the component name gets a default, so build() only needs
    // setComponentName. The default type is TILE_TYPE_REMOTEVIEWS.
    Builder builder = new AutoValue_TileProvider_Builder();
    builder.setAppLabel("");
    builder.setTileLabel("");
    builder.setTileDescription("");
    builder.setConfigAction("");
    builder.setIsMultiInstancesSupported(false);
    builder.setIconResId(NO_ICON_RES_ID);
    builder.setIsHighCost(false);
    builder.setTileType(TileType.TILE_TYPE_REMOTEVIEWS);
    return builder;
  }

  /** Creates a TileProvider with the specified {@code ComponentName} and default values for all other fields. */
  public static TileProvider create(ComponentName componentName) {
    Builder builder = TileProvider.builder();
    builder.setComponentName(componentName);
    return builder.build();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The wire order is: component, app label, tile label, description, icon id, config action,
    // high-cost byte, type, extras bundle, multi-instance byte. TileProviderCreator reads this
    // exact sequence, so any change must be mirrored there.
    dest.writeParcelable(getComponentName(), flags);
    dest.writeString(getAppLabel());
    dest.writeString(getTileLabel());
    dest.writeString(getTileDescription());
    dest.writeInt(getIconResId());
    dest.writeString(getConfigAction());
    dest.writeByte(getIsHighCost() ? (byte) 1 : 0);
    dest.writeInt(getTileType());
    // The preview image travels inside a Bundle. The reader can then skip an unreadable bundle and
    // still build the provider.
    dest.writeBundle(createExtrasBundle());
    dest.writeByte(getIsMultiInstancesSupported() ? (byte) 1 : (byte) 0);
  }

  public static final Creator<TileProvider> CREATOR = new TileProviderCreator();

  private Bundle createExtrasBundle() {
    // This always returns a bundle. When there is no preview image, the key maps to null.
    Bundle extrasBundle = new Bundle();
    extrasBundle.putParcelable(EXTRAS_PREVIEW_IMAGE_KEY, getPreviewImage());

    return extrasBundle;
  }

  /** Builder class for {@link TileProvider}. */
  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * Kept outside AutoValue's generated state. build() copies it onto the built value.
     */
    Icon previewImage;

    public abstract Builder setComponentName(ComponentName componentName);

    public abstract Builder setAppLabel(String appLabel);

    public abstract Builder setTileLabel(String tileLabel);

    public abstract Builder setTileDescription(String tileDescription);

    /** @param resId the resource ID of the customized tile icon. */
    public abstract Builder setIconResId(int resId);

    public Builder setPreviewImage(Icon previewImage) {
      this.previewImage = previewImage;

      return this;
    }

    public abstract Builder setConfigAction(String action);

    /**
     * @param isHighCost whether the tile has a high cost to display.
     */
    public abstract Builder setIsHighCost(boolean isHighCost);

    public abstract Builder setTileType(@TileType int tileType);

    /**
     * Sets whether this tile implementation allows multiple instances of it to be added to the same
     * Tiles surface. Defaults to false.
     */
    public abstract Builder setIsMultiInstancesSupported(boolean isSupported);

    public abstract TileProvider autoBuild();

    /**
     * Use this rather than autoBuild, which knows nothing of the preview image.
     */
    public TileProvider build() {
      TileProvider value = autoBuild();
      value.previewImage = previewImage;
      return value;
    }
  }

  /**
   * Note, this comparator imposes orderings that are inconsistent with equals.
   *
   * <p>Puts tiles from prioritized packages first, then compares two tiles by app label, tile label
   * and then component name
   */
  public static class LabelComparator implements Comparator<TileProvider> {

    private final Set<String> prioritizedPackages;

    public LabelComparator(Set<String> prioritizedApps) {
      prioritizedPackages = prioritizedApps;
    }

    @Override
    public int compare(TileProvider tile1, TileProvider tile2) {
      String appLabel1 = tile1.getAppLabel();
      String appLabel2 = tile2.getAppLabel();
      String packageName1 = tile1.getComponentName().getPackageName();
      String packageName2 = tile2.getComponentName().getPackageName();
      // A null or empty set disables prioritizing. When both packages, or neither, are
      // prioritized, ordering falls through to the labels.
      if (prioritizedPackages != null && !prioritizedPackages.isEmpty()) {
        if (prioritizedPackages.contains(packageName1) && !prioritizedPackages.contains(packageName2)) {
          return -1;
        } else if (!prioritizedPackages.contains(packageName1) && prioritizedPackages.contains(packageName2)) {
          return 1;
        }
      }
      // String.compareTo is case-sensitive and compares UTF-16 code units, so "b" sorts after "Z".
      int appLabelComparison = appLabel1.compareTo(appLabel2);
      if (appLabelComparison != 0) {
        return appLabelComparison;
      }

      int tileLabelComparison = tile1.getTileLabel().compareTo(tile2.getTileLabel());
      if (tileLabelComparison != 0) {
        return tileLabelComparison;
      }

      // The last tie-break is the component name, so providers with distinct components never
      // compare as 0.
      return tile1.getComponentName().compareTo(tile2.getComponentName());
    }
  }
}
