/*
 * Recreates SystemInfo objects by passing the Parcel to SystemInfo's Parcel constructor, and
 * allocates typed SystemInfo arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.system.SystemInfo;

/** SystemInfo's Parcelable.Creator (type 18 of the shared ParcelCreator, split out). */
public final class SystemInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new SystemInfo(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot starts as null.
        return new SystemInfo[size];
    }
}
