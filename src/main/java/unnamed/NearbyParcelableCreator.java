/*
 * Rebuilds the Nearby fast pair parcelables from safe-parcel data, with one creator instance per
 * parcelable type chosen by an int. createFromParcel walks the object's fields once. It stores
 * each field the chosen type reads in one of a few shared local slots and skips the rest. It then
 * checks that the read ended at the object's end and builds the object from those slots. newArray
 * gives an array of the same type, and both methods throw IllegalStateException for a type outside
 * the known set.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.nearby.fastpair.Peripheral;
import com.google.android.gms.nearby.fastpair.internal.IsPeripheralApiEnabledParams;
import com.google.android.gms.nearby.fastpair.internal.OnActiveStateChangedParams;
import com.google.android.gms.nearby.fastpair.internal.OnConnectionStateChangedParams;
import com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiDisabledParams;
import com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiEnabledParams;
import com.google.android.gms.nearby.fastpair.internal.RequestPeripheralActiveParams;

/**
 * One creator for the fast pair parcelables. The index given at construction picks the class:
 * 12 Peripheral, 13 IsPeripheralApiEnabledParams, 14 OnActiveStateChangedParams,
 * 15 OnConnectionStateChangedParams, 16 OnPeripheralApiDisabledParams,
 * 17 OnPeripheralApiEnabledParams, 19 RequestPeripheralActiveParams. Each case reads the field
 * numbers its class's writeToParcel writes.
 */
public final class NearbyParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; every call to either method branches on it.
     */
    private final int type;

    /**
     * The value is not checked here, so an unknown type fails only when a parcel is read or an
     * array is asked for.
     */
    public NearbyParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the data position where this object's fields end;
        // the loop below reads fields until it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These slots are shared across types. Type 12 fills address, name and both longs, while
        // type 19 reuses binder, firstLong and address. A field that never arrives leaves its slot
        // at null or zero, and the constructor gets that value.
        String address = null;
        String name = null;
        long firstLong = 0;
        long secondLong = 0;
        IBinder binder = null;
        Peripheral[] peripherals = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The full header goes on to each read or skip call alongside the id, since the reader
            // uses it to find the field's size.
            int field = SafeParcelReader.getFieldId(header);
            // Branches test both type and field id, so a field number means different things per
            // type. For example, field 1 is the address for 12, the binder for 13 and 19, and the
            // peripherals for 14 and 15. If a field appears twice, the later value overwrites the
            // earlier one.
            if (type == 12 && field == 1) {
                address = SafeParcelReader.createString(parcel, header);
            } else if (type == 12 && field == 2) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (type == 12 && field == 3) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (type == 12 && field == 4) {
                secondLong = SafeParcelReader.readLong(parcel, header);
            } else if ((type == 13 || type == 19) && field == 1) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (type == 19 && field == 2) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (type == 19 && field == 3) {
                address = SafeParcelReader.createString(parcel, header);
            } else if ((type == 14 || type == 15) && field == 1) {
                // The elements are copied into a Peripheral[] because types 14 and 15 are built
                // from that array type. An empty array gives length 0, while an absent field
                // leaves peripherals null.
                Object[] items = SafeParcelReader.createTypedArray(parcel, header, Peripheral.CREATOR);
                peripherals = new Peripheral[items.length];
                System.arraycopy(items, 0, peripherals, 0, items.length);
            } else {
                // Any field the type does not read is skipped by its length so the next header
                // lines up; this covers every field for 16 and 17.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at end before any object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (type) {
            case 12:
                // Example: a type 19 parcel holding fields 1, 2 and 3 yields
                // RequestPeripheralActiveParams(binder, firstLong, address).
                return new Peripheral(address, name, firstLong, secondLong);
            case 13:
                return new IsPeripheralApiEnabledParams(binder);
            case 14:
                return new OnActiveStateChangedParams(peripherals);
            case 15:
                return new OnConnectionStateChangedParams(peripherals);
            case 16:
                return new OnPeripheralApiDisabledParams();
            case 17:
                return new OnPeripheralApiEnabledParams();
            case 19:
                return new RequestPeripheralActiveParams(binder, firstLong, address);
            default:
                // Here every field has already been skipped and the end check has passed.
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same type switch as createFromParcel, so arrays match the objects this creator
        // builds.
        switch (type) {
            case 12:
                return new Peripheral[size];
            case 13:
                return new IsPeripheralApiEnabledParams[size];
            case 14:
                return new OnActiveStateChangedParams[size];
            case 15:
                return new OnConnectionStateChangedParams[size];
            case 16:
                return new OnPeripheralApiDisabledParams[size];
            case 17:
                return new OnPeripheralApiEnabledParams[size];
            case 19:
                return new RequestPeripheralActiveParams[size];
            default:
                throw new IllegalStateException("Unknown parcelable type " + type);
        }
    }
}
