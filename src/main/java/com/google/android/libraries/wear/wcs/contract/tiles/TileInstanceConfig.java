package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Value object pairing a tile service component with an integer id. AutoValue generates equals and
 * hashCode over both properties.
 */
@AutoValue
public abstract class TileInstanceConfig implements Parcelable {
  /** Creates a {@link TileInstanceConfig} instance. */
  public static TileInstanceConfig create(ComponentName componentName, int id) {
    // Both properties are required. AutoValue's build() fails if either is unset or the component
    // name is null.
    return TileInstanceConfig.builder().setComponentName(componentName).setId(id).build();
  }

  /** Creates a {@link TileInstanceConfig.Builder} instance. */
  public static TileInstanceConfig.Builder builder() {
    return new AutoValue_TileInstanceConfig_Builder();
  }

  /** Gets the associated component name. */
  public abstract ComponentName getComponentName();

  /** Gets the associated id. */
  public abstract int getId();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The wire layout is the component name first, then the id. TileInstanceConfigCreator reads in
    // this order.
    dest.writeParcelable(getComponentName(), flags);
    dest.writeInt(getId());
  }

  public static final Creator<TileInstanceConfig> CREATOR = new TileInstanceConfigCreator();

  /** Builder class for {@link TileInstanceConfig} instances. */
  @AutoValue.Builder
  public abstract static class Builder {
    /** Sets the component name. */
    public abstract Builder setComponentName(ComponentName componentName);

    /** Sets the id. */
    public abstract Builder setId(int id);

    /** Builds the instance. */
    public abstract TileInstanceConfig build();
  }
}
