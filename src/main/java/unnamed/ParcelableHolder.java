/*
 * Pairs one value with a type code and writes it into a Parcel on request, choosing the matching
 * writer by the code.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.common.collect.ImmutableList;

/**
 * Defers writing one value. Type 0 is a PendingIntent that may be null, 1 is a Parcelable written
 * with flags 0, 2 is a single NotificationCompat.Action, and any other type is a list.
 */
public final class ParcelableHolder implements ParcelWriter2 {
    private final int type;
    public final Object value;

    @Override
    public final void writeToParcel(Parcel dest) {
        // The code is not checked against the constructor that was used. The caller must pass a
        // code that matches the value's class, or the cast in the chosen branch throws
        // ClassCastException; for example, an ImmutableList with code 0 fails.
        switch (this.type) {
            case 0:
                PendingIntent.writePendingIntentOrNullToParcel((PendingIntent)this.value, dest);
                break;
            case 1:
                dest.writeParcelable((Parcelable)this.value, 0);
                break;
            case 2:
                NotificationParcels.writeMessage((NotificationCompat.Action) this.value, dest, 0);
                break;
            default:
                NotificationParcels.writeMessagesToBundles((List) this.value, dest, 0);
        }
    }

    /**
     * The four constructors differ only in the declared value type, and each stores its argument
     * as given.
     */
    public ParcelableHolder(NotificationCompat.Action keycodes, int type) {
        this.value = keycodes;
        this.type = type;
    }

    public ParcelableHolder(ImmutableList keycodes, int type) {
        this.value = keycodes;
        this.type = type;
    }

    public ParcelableHolder(Parcelable keycodes, int type) {
        this.value = keycodes;
        this.type = type;
    }

    public ParcelableHolder(PendingIntent keycodes, int type) {
        this.value = keycodes;
        this.type = type;
    }
}
