// Stand-in for androidx.wear.tiles.TileUpdateRequestData (tiles library, not served): the payload a
// tile's app sends with a tile update request, a format version and the opaque request bytes.
package androidx.wear.tiles;

import android.os.Parcel;
import android.os.Parcelable;

public final class TileUpdateRequestData implements Parcelable {
  /** The payload version the requester service understands. */
  public static final int VERSION_PROTOBUF = 1;

  private final byte[] contents;
  private final int version;

  public TileUpdateRequestData(byte[] contents, int version) {
    this.contents = contents;
    this.version = version;
  }

  public byte[] getContents() {
    return contents;
  }

  public int getVersion() {
    return version;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(contents);
    out.writeInt(version);
  }

  public static final Parcelable.Creator<TileUpdateRequestData> CREATOR =
      new Parcelable.Creator<TileUpdateRequestData>() {
        @Override
        public TileUpdateRequestData createFromParcel(Parcel in) {
          byte[] contents = in.createByteArray();
          return new TileUpdateRequestData(contents, in.readInt());
        }

        @Override
        public TileUpdateRequestData[] newArray(int size) {
          return new TileUpdateRequestData[size];
        }
      };
}
