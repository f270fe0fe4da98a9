/*
 * One Parcelable.Creator shared by six parcelable classes, choosing the class by the type fixed at
 * construction. createFromParcel and newArray switch on the same values, so each creator builds
 * objects and arrays of one class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.wearable.complications.TimeDifferenceText;
import android.support.wearable.complications.TimeFormatText;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;

import androidx.activity.result.ActivityResult;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.badge.BadgeState;

public final class ParcelCreatorByType implements Parcelable.Creator {
    /**
     * 0 to 4 select a specific class; any other value, negatives included, selects
     * BadgeState.State.
     */
    private final int type;

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new TimeFormatText(parcel);
            case 1:
                return new TimeDifferenceText(parcel);
            case 2:
                return new ContentDescriptionLabel(parcel);
            case 3:
                return new ActivityResult(parcel);
            case 4:
                return new ParcelImpl(parcel);
            default:
                return new BadgeState.State(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must keep the same type-to-class mapping as createFromParcel, or the arrays could not
        // hold the objects this creator builds.
        switch (this.type) {
            case 0:
                return new TimeFormatText[i];
            case 1:
                return new TimeDifferenceText[i];
            case 2:
                return new ContentDescriptionLabel[i];
            case 3:
                return new ActivityResult[i];
            case 4:
                return new ParcelImpl[i];
            default:
                return new BadgeState.State[i];
        }
    }

    public ParcelCreatorByType(int i) {
        this.type = i;
    }
}
