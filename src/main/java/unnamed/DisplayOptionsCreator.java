/*
 * Lets Android rebuild DisplayOptions from a Parcel, handing each parcel to the DisplayOptions
 * constructor, which reads its own fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.accountsync.DisplayOptions;

/** Creator for DisplayOptions, which reads itself from the parcel. */
public final class DisplayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DisplayOptions(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so casts of the result to DisplayOptions[] succeed.
        return new DisplayOptions[size];
    }
}
