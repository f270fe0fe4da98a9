// Stand-in for androidx.wear.tiles.TileLeaveEventData (tiles library, not served): the payload a
// tile provider gets when its tile stops being visible, a format version and the serialized event bytes.
package androidx.wear.tiles;

import android.os.Parcel;
import android.os.Parcelable;

public final class TileLeaveEventData implements Parcelable {
  private final byte[] contents;
  private final int version;

  public TileLeaveEventData(byte[] contents, int version) {
    this.contents = contents;
    this.version = version;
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
}
