// Stand-in for androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams
// (watchface library, not served): the parcelable the watch face control service receives. It
// carries its values as one Bundle across the parcel.
package androidx.wear.watchface.control.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the library class, a VersionedParcelable with typed fields, this stub keeps one untyped
 * Bundle and parcels only that.
 */
public class WallpaperInteractiveWatchFaceInstanceParams implements Parcelable {
    public final Bundle data;

    public WallpaperInteractiveWatchFaceInstanceParams(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Parcelable.Creator<WallpaperInteractiveWatchFaceInstanceParams> CREATOR =
            new Parcelable.Creator<WallpaperInteractiveWatchFaceInstanceParams>() {
                @Override
                public WallpaperInteractiveWatchFaceInstanceParams createFromParcel(Parcel source) {
                    return new WallpaperInteractiveWatchFaceInstanceParams(
                            source.readBundle(WallpaperInteractiveWatchFaceInstanceParams.class.getClassLoader()));
                }

                @Override
                public WallpaperInteractiveWatchFaceInstanceParams[] newArray(int size) {
                    return new WallpaperInteractiveWatchFaceInstanceParams[size];
                }
            };
}
