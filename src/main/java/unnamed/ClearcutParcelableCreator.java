/*
 * Builds a DataCollectionIdentifierParcelable from a safe-parcel: the object header gives the
 * position where the object ends, then each field header is read in turn, fields 1 to 3 are kept
 * as ints and any other field is skipped. Only type 18 is handled; any other type throws.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.internal.DataCollectionIdentifierParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for the logging client's parcelables. Index 18 is DataCollectionIdentifierParcelable,
 * three ints in fields 1 to 3.
 */
public final class ClearcutParcelableCreator implements Parcelable.Creator {
    private final int type;

    public ClearcutParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (type != 18) {
            throw new IllegalStateException("Unknown parcelable type " + type);
        }
        // The loop below reads until the parcel position reaches this end position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is missing from the parcel leaves its value at 0.
        int first = 0;
        int second = 0;
        int third = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping moves the position past the whole field, so the loop keeps
                    // advancing.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataCollectionIdentifierParcelable(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataCollectionIdentifierParcelable[size];
    }
}
