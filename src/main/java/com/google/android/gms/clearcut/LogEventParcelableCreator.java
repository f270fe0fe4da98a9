/*
 * Reads a log event parcel as a run of field records, each a header int followed by its payload,
 * until the position reaches the end offset returned by validateObjectHeader. Each recognised id
 * fills one local, and a repeated id overwrites the earlier value. After the loop the position
 * must sit exactly on that end, and then the eight locals go to the LogEventParcelable constructor
 * in id order 1 to 8.
 */
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

/**
 * Rebuilds a LogEventParcelable from field records. Any field the parcel lacks keeps the start
 * value set below, and ids not listed here are skipped.
 */
public final class LogEventParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LogEventParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[][] byteArrays = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        PlayLoggerContext playLoggerContext = null;
        byte[] bytes = null;
        int[] intArray = null;
        String[] strings = null;
        int[] intArray2 = null;
        // Field 8 starts true, so a parcel without it yields true, while the other absent fields
        // yield 0 or null.
        boolean flag = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and the whole header goes to each
            // reader call, as readSize in case 7 shows.
            switch (0xFFFF & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    playLoggerContext = (PlayLoggerContext) SafeParcelReader.createParcelable(parcel, header, PlayLoggerContext.CREATOR);
                    break;
                }
                case 3: {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 4: {
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                }
                case 5: {
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                }
                case 6: {
                    intArray2 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                }
                case 7: {
                    // Array of byte arrays: element count followed by each array
                    int size = SafeParcelReader.readSize(parcel, header);
                    // Offset of the first payload byte, kept so the field's end can be found as
                    // start + size once the arrays are read.
                    int start = parcel.dataPosition();
                    // A zero-length field carries no count, so it gives null rather than an empty
                    // array.
                    if (size == 0) {
                        byteArrays = null;
                        break;
                    }
                    int count = parcel.readInt();
                    byteArrays = new byte[count][];
                    for (int i = 0; i < count; ++i) {
                        byteArrays[i] = parcel.createByteArray();
                    }
                    // Moves to the declared end of the field whatever the arrays consumed; with
                    // start 100 and size 24, the next header is read at 124.
                    parcel.setDataPosition(start + size);
                    break;
                }
                case 8: {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
            }
        }
        // A field whose length ran past end leaves the position beyond it, and that case throws
        // instead of returning a partly read object.
        if (parcel.dataPosition() != end) {
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Overread allowed size end=");
            stringBuilder.append(end);
            throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
        }
        return new LogEventParcelable(intValue, playLoggerContext, bytes, intArray, strings, intArray2, byteArrays, flag);
    }
}
