package com.google.android.libraries.wear.wcs.contract.tiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * A tile instantiated on a Wear surface. A TileInstance consists of a {@link TileProvider} and an
 * integer identifier.
 *
 * <p>This is a value object and does not contain logic.
 */
@AutoValue
public abstract class TileInstance implements Parcelable {

  /**
   * Both properties are required. The generated build() fails if either is unset, and AutoValue
   * rejects a null provider.
   */
  public static TileInstance create(TileProvider tileProvider, int id) {
    return TileInstance.builder().setTileProvider(tileProvider).setId(id).build();
  }

  public static Builder builder() {
    return new AutoValue_TileInstance_Builder();
  }

  /**
   * @return the integer identifier of this Tile instance.
   */
  public abstract int getId();

  /**
   * @return the {@link TileProvider} implementation attached to this Tile instance.
   */
  public abstract TileProvider getTileProvider();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The wire layout is the provider first, then the id. TileInstanceCreator reads in this same
    // order, so any change must be mirrored there.
    dest.writeParcelable(getTileProvider(), flags);
    dest.writeInt(getId());
  }

  public static final Creator<TileInstance> CREATOR = new TileInstanceCreator();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setTileProvider(TileProvider tileProvider);

    public abstract Builder setId(int id);

    public abstract TileInstance build();
  }
}
