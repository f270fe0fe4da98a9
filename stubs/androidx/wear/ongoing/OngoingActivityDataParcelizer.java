// Stand-in for the androidx wear ongoing-activity library's OngoingActivityDataParcelizer (a
// stand-in per deps.md): writes and reads OngoingActivityData as a versioned parcel.
package androidx.wear.ongoing;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.versionedparcelable.VersionedParcel;

public final class OngoingActivityDataParcelizer {
    private OngoingActivityDataParcelizer() {}

    public static OngoingActivityData read(VersionedParcel parcel) {
        Icon animatedIcon = parcel.readParcelable(null, 1);
        Icon staticIcon = parcel.readParcelable(null, 2);
        OngoingActivityStatus status = parcel.readVersionedParcelable(null, 3);
        PendingIntent touchIntent = parcel.readParcelable(null, 4);
        String locusId = parcel.readString(null, 5);
        String category = parcel.readString(null, 6);
        long timestamp = parcel.readLong(0L, 7);
        return new OngoingActivityData(animatedIcon, staticIcon, status, touchIntent, locusId, category, timestamp);
    }

    public static void write(OngoingActivityData data, VersionedParcel parcel) {
        parcel.setSerializationFlags(false, false);
        parcel.writeParcelable(data.animatedIcon, 1);
        parcel.writeParcelable(data.staticIcon, 2);
        parcel.writeVersionedParcelable(data.status, 3);
        parcel.writeParcelable(data.touchIntent, 4);
        parcel.writeString(data.locusId, 5);
        parcel.writeString(data.category, 6);
        parcel.writeLong(data.timestamp, 7);
    }
}
