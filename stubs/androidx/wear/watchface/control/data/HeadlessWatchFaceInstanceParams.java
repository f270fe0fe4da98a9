// Stand-in for androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams
// (watchface library, not served): the parcelable a headless watch face instance is created from. It carries its values as one Bundle across the parcel.
package androidx.wear.watchface.control.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HeadlessWatchFaceInstanceParams implements Parcelable {
    public final Bundle data;

    public HeadlessWatchFaceInstanceParams(Bundle data) {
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

    public static final Parcelable.Creator<HeadlessWatchFaceInstanceParams> CREATOR =
            new Parcelable.Creator<HeadlessWatchFaceInstanceParams>() {
                @Override
                public HeadlessWatchFaceInstanceParams createFromParcel(Parcel source) {
                    return new HeadlessWatchFaceInstanceParams(source.readBundle(HeadlessWatchFaceInstanceParams.class.getClassLoader()));
                }

                @Override
                public HeadlessWatchFaceInstanceParams[] newArray(int size) {
                    return new HeadlessWatchFaceInstanceParams[size];
                }
            };
}
