/*
 * Parcelable.Creator for ComplicationDrawable: objects are rebuilt through its parcel constructor
 * with null as the second argument, and arrays are sized to the request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.complications.rendering.ComplicationDrawable;

public final class ComplicationDrawableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ComplicationDrawable(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ComplicationDrawable[i];
    }
}
